// Stand-in for the maker's share SDK (com.mmc.core.share.constant): the share platforms.
package com.mmc.core.share.constant;

public class MMCShareConstant {

    public enum PlatformType {
        WECHAT, WECHAT_MOMENTS, QQ, QZONE, SINA_WEIBO
    }
}
