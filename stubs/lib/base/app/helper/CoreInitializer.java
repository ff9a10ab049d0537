// Stand-in for the maker's base SDK (lib.base.app.helper.CoreInitializer): starts the maker core with the
// application (kept in SdkManager, where the other maker stand-ins find it).
package lib.base.app.helper;

import android.app.Application;

import com.sdk.core.SdkManager;

public class CoreInitializer {

    public static void init(Application application) {
        if (SdkManager.getInstance().getApplication() == null) {
            SdkManager.getInstance().init(application);
        }
    }
}
