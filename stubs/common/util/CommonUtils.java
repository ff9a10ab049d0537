// Stand-in for the maker's feedback SDK entry (common.util.CommonUtils.openHelpCenter): opens the help
// centre, the maker's web page, with the user's token and the app's id in the app's web page activity.
package common.util;

import android.content.Context;
import android.net.Uri;

import oms.mmc.app.WebBrowserActivity;

public class CommonUtils {

    public static final String HELP_URL = "https://help.vendor.example/help";

    public static void openHelpCenter(Context context, String token, long appId) {
        String url = Uri.parse(HELP_URL).buildUpon().appendQueryParameter("appid", String.valueOf(appId))
                .appendQueryParameter("token", token == null ? "" : token).build().toString();
        WebBrowserActivity.startWebBrowser(context, url, context.getPackageName(), "帮助中心");
    }
}
