// Stand-in for the maker's feedback SDK entry (common.util.CommonUtils.openHelpCenter). Plain stand-in: the
// help center is the maker's server, which is not available, so nothing is opened.
package common.util;

import android.content.Context;

public class CommonUtils {

    public static void openHelpCenter(Context context, String token, long appId) {
    }
}
