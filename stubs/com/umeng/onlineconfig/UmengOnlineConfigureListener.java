package com.umeng.onlineconfig;

/**
 * Stand-in for Umeng online config's update listener (a discontinued service). The app only uses
 * it as a parameter type and nothing ever calls it, so it declares no method.
 */
public interface UmengOnlineConfigureListener {
}
