/*
 * A base fragment that hands application and version lookups to a shared BaseUIHelper and reports
 * page visibility and custom events through MobclickAgent. onCreate stores the hosting activity in
 * the helper, and every onEvent overload passes helper.activity as the context, so events sent
 * before onCreate go out with a null context. Page start and end are reported under getPageName on
 * resume and pause, and also when the fragment is shown or hidden.
 */
package app.web.page;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import lib.base.app.helper.BaseUIHelper;
import lib.base.stat.StatUtil;
import lib.base.version.VersionHelper;
import oms.mmc.app.MMCApplication;
import oms.mmc.app.core.BaseUIInterface;

public class BasePageFragment extends Fragment implements BaseUIInterface {
    /**
     * Shared with subclasses; its activity field is filled in onCreate and is the context for
     * every event report.
     */
    public BaseUIHelper helper = new BaseUIHelper();

    public BasePageFragment() {
    }

    /**
     * Finds a view inside this fragment's view.
     *
     * @param layout_id view id
     * @return the view, or null while the fragment has no view
     */
    public <T extends View> T findView(int layout_id) {
        // Returns null before onCreateView and after the view is destroyed; the cast is unchecked,
        // so a wrong T fails with ClassCastException where the caller assigns the result.
        return getView() != null ? (T) getView().findViewById(layout_id) : null;
    }

    /**
     * 友盟的方式 埋点的页面name
     *
     * @return page name
     */
    public String getPageName() {
        // Each subclass reports under its own simple class name, e.g. "WebPayFragment", unless it
        // overrides this.
        return getClass().getSimpleName();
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any onEvent call, since those read helper.activity.
        helper.activity = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEvent(Object event) {
        MobclickAgent.onEvent(helper.activity, StatUtil.getEventId(event));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments toggled by show/hide stay resumed, so the page end and start are reported here
        // as well as in onPause/onResume.
        if (hidden) {
            MobclickAgent.onPageEnd(getPageName());
        } else {
            MobclickAgent.onPageStart(getPageName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
    }

    @Override
    public void onEvent(Object event, HashMap<String, String> map) {
        MobclickAgent.onEvent(helper.activity, StatUtil.getEventId(event), map);
    }

    @Override
    public void onEvent(Object event, String data) {
        MobclickAgent.onEvent(helper.activity, StatUtil.getEventId(event), data);
    }
}
