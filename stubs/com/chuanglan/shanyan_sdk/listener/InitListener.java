package com.chuanglan.shanyan_sdk.listener;

/** Stand-in for the ShanYan SDK's InitListener: the result of OneKeyLoginManager.init. */
public interface InitListener {
    void getInitStatus(int code, String result);
}
