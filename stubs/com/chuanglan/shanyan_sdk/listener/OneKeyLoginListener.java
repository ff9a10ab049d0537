package com.chuanglan.shanyan_sdk.listener;

/** Stand-in for the ShanYan SDK's OneKeyLoginListener: the login result (1000 with the token). */
public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
