/*
 * Drives MainActivity's bottom tabs: the name tab shows at start, tapping the Mine tab swaps the
 * content, the back key needs two presses to exit with a toast in between, and a tab tip shows
 * only on the tab it is set for.
 */
package oms.mmc.liba_home.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import oms.mmc.chaofangqiming.Screens;
import oms.mmc.liba_home.R;
import oms.mmc.liba_home.view.HomeBottomTabLayout;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void pointTheAppAtTheStandInServer() {
        // Runs before each test so the app's requests have a server to answer them; the returned
        // server is not kept here.
        StandInServer.start();
    }

    @Test
    public void startsOnTheNameTabSwitchesToMineAndExitsOnTheSecondBack() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(300);
        List<String> texts = Screens.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("开始起名"));
        assertTrue(texts.contains("起名") && texts.contains("我的"));
        // The Mine tab's entry must not be visible yet, which shows that only the first tab's
        // content is on screen.
        assertFalse(texts.contains("档案记录"));

        Screens.perform(activity, "tap:我的");
        Screens.idle(300);
        texts = Screens.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("档案记录") && texts.contains("我的订单"));
        assertFalse(texts.contains("开始起名"));

        Screens.perform(activity, "back"); // closes the first-run guide over the home screen
        // The first back that reaches the activity only shows the exit toast and leaves it
        // running; the next one finishes it.
        Screens.perform(activity, "back");
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        Screens.perform(activity, "back");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTabTipShowsOnThatTabOnly() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeBottomTabLayout tabs = activity.findViewById(R.id.Main_bottomLayout);
        tabs.setTipViewShow("home_fragment_tag_mine");
        // Each tab is read as a ViewGroup whose third child is its tip view; the tag
        // "home_fragment_tag_mine" must light index 1 and leave index 0 hidden.
        assertEquals(View.VISIBLE, ((ViewGroup) tabs.getChildAt(1)).getChildAt(2).getVisibility());
        assertEquals(View.GONE, ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).getVisibility());
    }
}
