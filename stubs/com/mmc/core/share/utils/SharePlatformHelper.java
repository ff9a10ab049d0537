// Stand-in for the maker's share SDK (com.mmc.core.share.utils). Plain stand-in: sharing to a platform goes
// through the vendor share SDK, which is not available, so no platform is started (null).
package com.mmc.core.share.utils;

import android.app.Activity;
import android.content.Context;

import com.mmc.core.share.constant.MMCShareConstant;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import launch.data.ShareOption;
import launch.data.ShareParams;
import launch.data.SharePlatformItem;

public class SharePlatformHelper {

    /** Every platform, each visible. */
    public static List<ShareOption> getEnableSharePlatform(Context context) {
        List<ShareOption> options = new ArrayList<>();
        for (MMCShareConstant.PlatformType type : MMCShareConstant.PlatformType.values()) {
            ShareOption option = new ShareOption();
            option.platformType = type;
            option.iconRes = android.R.drawable.ic_menu_share;
            options.add(option);
        }
        return options;
    }

    public Platform handleSharePlatformOnClick(Activity activity, SharePlatformItem item, String imagePath,
                                               ShareParams params, PlatformActionListener listener) {
        return null;
    }
}
