package com.umeng.onlineconfig;

/**
 * Stand-in for Umeng online config's update listener (a discontinued service). The stand-in agent
 * has no server, so no update ever arrives to report and it declares no method.
 */
public interface UmengOnlineConfigureListener {
}
