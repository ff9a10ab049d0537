package com.mmc.linghit.login.http;

import java.io.Serializable;

/**
 * Stand-in for the maker login SDK's third-party account result: platform 1 wechat, 2 qq,
 * 3 weibo, 4 facebook, 5 google, and the platform's open id.
 */
public class ThirdUserInFo implements Serializable {
    private final int platform;
    private final String openid;

    public ThirdUserInFo(int platform, String openid) {
        this.platform = platform;
        this.openid = openid;
    }

    public int getPlatform() {
        return platform;
    }

    public String getOpenid() {
        return openid;
    }
}
