// Stand-in for the maker's feedback SDK entry (com.tools.util.ImageUtils.openFeedback): opens the feedback
// page, the maker's web page, with the app's id through the login module's web link handler.
package com.tools.util;

import android.content.Context;
import android.net.Uri;

import com.mmc.linghit.login.core.ILoginMsgClick;

public class ImageUtils {

    public static final String FEEDBACK_URL = "https://help.vendor.example/feedback";

    public static void openFeedback(Context context, ILoginMsgClick clickHandler, long appId) {
        clickHandler.goToWeb(context, Uri.parse(FEEDBACK_URL).buildUpon()
                .appendQueryParameter("appid", String.valueOf(appId)).build().toString());
    }
}
