/*
 * Base FragmentActivity that implements BaseUIInterface by delegating to a BaseUIHelper and
 * reporting statistics events to the Umeng MobclickAgent. onCreate stores this activity in
 * helper.activity, which every onEvent overload passes as the context. onPause and onResume
 * forward to the helper after calling super. Event objects are turned into string ids by
 * StatUtil.getEventId.
 */
package oms.mmc.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import lib.base.app.helper.BaseUIHelper;
import lib.base.stat.StatUtil;
import lib.base.version.VersionHelper;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import oms.mmc.app.MMCApplication;
import oms.mmc.app.core.BaseUIInterface;

/**
 * 所有业务基类，主要实现基础架构<br>
 */

public class BaseFragmentActivity extends FragmentActivity implements BaseUIInterface {

    /**
     * Shared with subclasses; its activity field is set only in onCreate, so an event sent before
     * then passes whatever value it held.
     */
    public BaseUIHelper helper = new BaseUIHelper();

    /**
     * 替换Fragment
     *
     * @param viewId   载入的视图ViewId
     * @param fragment Fragment
     */
    public void replaceFragment(int viewId, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(viewId, fragment);
        // commit() schedules the transaction rather than running it at once, and it fails if
        // called after the activity's state has been saved.
        ft.commit();
    }

    @Override
    public MMCApplication getMMCApplication() {
        return helper.getMMCApplication();
    }

    @Override
    public VersionHelper getVersionHelper() {
        return helper.getVersionHelper();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.activity = this;
        StatUtil.onActivityCreate(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEvent(Object event) {
        // The three onEvent overloads differ only in the extra data they send: none, a map of
        // attributes, or a single string value.
        String keyId = StatUtil.getEventId(event);
        MobclickAgent.onEvent(helper.activity, keyId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        helper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        helper.onResume();
    }

    @Override
    public void onEvent(Object event, HashMap<String, String> map) {
        String keyId = StatUtil.getEventId(event);
        MobclickAgent.onEvent(helper.activity, keyId, map);
    }

    @Override
    public void onEvent(Object event, String value) {
        String keyId = StatUtil.getEventId(event);
        MobclickAgent.onEvent(helper.activity, keyId, value);
    }

    @Override
    public Activity getActivity() {
        // Lets shared code written against BaseUIInterface reach this activity.
        return this;
    }
}
