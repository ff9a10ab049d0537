// Stand-in for the maker's user-center SDK (infra.user.center.core.id.UserCenterId): the user-center id and
// the preferences it is kept in.
package infra.user.center.core.id;

import android.content.Context;
import android.content.SharedPreferences;

import com.sdk.core.SdkManager;

public class UserCenterId {

    private static final UserCenterId INSTANCE = new UserCenterId();

    private String id;

    public static UserCenterId getInstance() {
        return INSTANCE;
    }

    public void onUserCenterIdInit(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** The "user_center" preferences of the application the maker SDK was started with. */
    public SharedPreferences getSharedPreferences() {
        return SdkManager.getInstance().getApplication().getSharedPreferences("user_center", Context.MODE_PRIVATE);
    }
}
