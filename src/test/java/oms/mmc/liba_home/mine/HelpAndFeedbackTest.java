/*
 * Checks that the help centre from the Mine tab and the feedback action of PayManager's handler
 * each start a web activity with the expected URL. It also checks that the WebView then loads a
 * URL on the local server's base with the same path and query, and that the fetched page's texts
 * show up on screen. The intent still carries the vendor host, so the host part is swapped
 * somewhere between the intent and the load.
 */
package oms.mmc.liba_home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.pay2.PayManager;
import oms.mmc.app.WebBrowserActivity;
import oms.mmc.chaofangqiming.Screens;
import oms.mmc.liba_base.ui.WebActivity;
import oms.mmc.liba_home.main.MainActivity;
import oms.mmc.web.WebIntentParams;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedbackTest {
    private StandInServer server;

    @Before
    public void pointTheAppAtTheStandInServer() {
        // Kept in a field because the assertions compare the WebView's loaded URL against this
        // server's base.
        server = StandInServer.start();
    }

    @Test
    public void helpCentreOpensFromMineAndShowsItsPage() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(300);
        Screens.perform(main, "tap:我的");
        Screens.idle(300);
        Screens.perform(main, "tap:帮助中心");
        // Peeking leaves the intent queued, so the later "next" can still start that same
        // activity.
        Intent started = shadowOf(main).peekNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), started.getComponent().getClassName());
        WebIntentParams params = started.getParcelableExtra("com_mmc_web_intent_params");
        // The token value is empty for a logged-out user, which matches the not-logged-in line the
        // page shows below.
        assertEquals("https://help.vendor.example/help?appid=2892522&token=", params.mUrl);

        Activity web = Screens.perform(main, "next");
        Screens.idle(300);
        // Reads the WebView directly from the fragment field to compare the URL it was asked to
        // load.
        WebView view = ((WebBrowserActivity) web).webFragment.webView;
        assertEquals(server.getBase() + "/help?appid=2892522&token=", shadowOf(view).getLastLoadedUrl());
        List<String> texts = Screens.visibleTexts(web);
        // Lines with "[web]" are the fetched page's texts, while the plain title comes from the
        // activity's own views.
        assertTrue(texts.toString(), texts.contains("帮助中心") && texts.contains("[web] 帮助中心"));
        assertTrue(texts.toString(), texts.contains("[web] 未登录：登录后可查看您的反馈记录"));
    }

    @Test
    public void feedbackFromThePayPageOpensTheFeedbackPageInTheWebActivity() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The handler is reached through a static field on PayManager, so no pay page is opened;
        // main only serves as the context that starts the activity.
        PayManager.eventHandler.onHandleFeedBack(main);
        Intent started = shadowOf(main).peekNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());

        Activity web = Screens.perform(main, "next");
        Screens.idle(300);
        // The intent names WebActivity, yet the started instance is cast to WebBrowserActivity, so
        // the cast only holds if WebActivity is that class or extends it.
        WebView view = ((WebBrowserActivity) web).webFragment.webView;
        assertEquals(server.getBase() + "/feedback?appid=2892522&channel=app_az_2089", shadowOf(view).getLastLoadedUrl());
        List<String> texts = Screens.visibleTexts(web);
        assertTrue(texts.toString(), texts.contains("[web] 意见反馈") && texts.contains("[web] 提交"));
    }
}
