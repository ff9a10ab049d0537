package oms.mmc.app.core;

import android.app.Activity;

import lib.base.version.VersionHelper;

import java.util.HashMap;

import oms.mmc.app.MMCApplication;

/**
 * 所有业务基类，公共的业务层能力支持<br>
 */

public interface BaseUIInterface {

    /**
     * 获取Activity
     *
     * @return the activity
     */
    Activity getActivity();

    /**
     * 获取MMCApplication
     *
     * @return MMCApplication
     */
    MMCApplication getMMCApplication();

    /**
     * versionHelper
     *
     * @return versionHelper
     */
    VersionHelper getVersionHelper();

    /**
     * 事件注册
     *
     * @param event 事件key
     */
    void onEvent(Object event);

    /**
     * 事件注册
     *
     * @param event 事件key
     * @param map   额外参数
     */
    void onEvent(Object event, HashMap<String, String> map);

    /**
     * 事件注册
     *
     * @param event 事件key
     * @param value 额外参数
     */
    void onEvent(Object event, String value);
}
