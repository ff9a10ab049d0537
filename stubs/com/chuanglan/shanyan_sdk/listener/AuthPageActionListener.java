package com.chuanglan.shanyan_sdk.listener;

/**
 * Stand-in for the ShanYan SDK's AuthPageActionListener. The app only keeps it in a field and the
 * stand-in never opens an auth page, so nothing calls it and it declares no method.
 */
public interface AuthPageActionListener {
}
