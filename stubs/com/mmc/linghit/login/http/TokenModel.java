package com.mmc.linghit.login.http;

import java.util.List;

/**
 * Stand-in for the maker login SDK's token model (access/refresh token JSON).
 */
public class TokenModel {
    private String accessToken;
    private long expireTime;
    private String refreshToken;
    private long loginTime;
    private List<String> scope;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setScope(List<String> scope) {
        this.scope = scope;
    }
}
