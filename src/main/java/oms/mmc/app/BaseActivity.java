/*
 * Plain Activity base class with the same behaviour as the action bar variant. BaseUIInterface
 * calls go to a BaseUIHelper, and events and page views go to MobclickAgent. onCreate links the
 * helper to this activity, and resume/pause bracket a page view named after the local class name.
 */
package oms.mmc.app;

import android.app.Activity;
import android.os.Bundle;

import lib.base.app.helper.BaseUIHelper;
import lib.base.stat.StatUtil;
import lib.base.version.VersionHelper;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import oms.mmc.app.core.BaseUIInterface;

/**
 * 普通的Activity
 */
public class BaseActivity extends Activity
        implements BaseUIInterface {

    public BaseUIHelper helper = new BaseUIHelper();// 接口实现引导类

    @Override
    public MMCApplication getMMCApplication() {
        return helper.getMMCApplication();
    }

    @Override
    public VersionHelper getVersionHelper() {
        return helper.getVersionHelper();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate. Each onEvent overload passes this activity reference to
        // the analytics call.
        helper.activity = this;
        StatUtil.onActivityCreate(this);

    }

    @Override
    public void onEvent(Object eventId) {
        // The event object is mapped through StatUtil.getEventId before sending, and any object
        // type is accepted.
        MobclickAgent.onEvent(helper.activity, StatUtil.getEventId(eventId));
    }

    @Override
    public void onEvent(Object eventId, String label) {
        MobclickAgent.onEvent(helper.activity, StatUtil.getEventId(eventId), label);
    }

    @Override
    public void onEvent(Object eventId, HashMap<String, String> parames) {
        MobclickAgent.onEvent(helper.activity, StatUtil.getEventId(eventId), parames);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The name matches onPageStart in onResume, so each page view starts and ends under one
        // key.
        MobclickAgent.onPageEnd(getLocalClassName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getLocalClassName());
    }


}
