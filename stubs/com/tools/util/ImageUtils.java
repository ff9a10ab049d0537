// Stand-in for the maker's feedback SDK entry (com.tools.util.ImageUtils.openFeedback). Plain stand-in: the
// feedback/help-center service is the maker's server, which is not available, so nothing is opened.
package com.tools.util;

import android.content.Context;

import com.mmc.linghit.login.core.ILoginMsgClick;

public class ImageUtils {

    public static void openFeedback(Context context, ILoginMsgClick clickHandler, long appId) {
    }
}
