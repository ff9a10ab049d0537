// Stand-in for the maker's share SDK (com.mmc.core.share.listener): progress of one share.
package com.mmc.core.share.listener;

import cn.sharesdk.framework.Platform;

public interface MMCShareActionListener {

    void onStartShare(Platform platform);

    void onComplete(Platform platform);

    void onError(Platform platform, Throwable throwable);

    void onCancel(Platform platform);
}
