package app.web.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import com.mmc.linghit.login.core.LoginMsgHandler;
import oms.mmc.app.WebBrowserActivity;
import oms.mmc.chaofangqiming.Screens;
import oms.mmc.liba_home.main.MainActivity;
import oms.mmc.web.MMCJsCallJava;
import oms.mmc.web.WebIntentParams;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WebPayFragmentTest {
    private StandInServer server;

    @Before
    public void pointTheAppAtTheStandInServer() {
        server = StandInServer.start();
    }

    /**
     * Returns the web activity that goToWeb started. Screens.perform with "next" fails if goToWeb
     * started nothing, and it pauses and stops the main activity.
     */
    private WebBrowserActivity openFromTheLoginModule(String url) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginMsgHandler.getMsgHandler().msgClick.goToWeb(main, url);
        WebBrowserActivity web = (WebBrowserActivity) Screens.perform(main, "next");
        Screens.idle(300);
        return web;
    }

    @Test
    public void userCentrePageLoadsAndItsBridgeCallGetsTheAppInfo() throws Exception {
        WebBrowserActivity web = openFromTheLoginModule("https://user.example/#/user/login?token=t1&channel=user_app");
        WebView view = web.webFragment.webView;
        assertEquals(server.getBase() + "/#/user/login?token=t1&channel=user_app", shadowOf(view).getLastLoadedUrl());
        assertEquals("user.example", shadowOf(view).getLastAdditionalHttpHeaders().get("X-Forwarded-Host"));

        List<String> texts = Screens.visibleTexts(web);
        assertTrue(texts.toString(), texts.contains("[web] 用户中心"));
        // The answer comes from calling the bridge object directly. The visible-texts line shows
        // that the page itself called the same method and got the same string.
        String answer = ((MMCJsCallJava) shadowOf(view).getJavascriptInterface("lingjiWebApp")).getAppInfo();
        assertTrue(texts.toString(), texts.contains("[bridge] lingjiWebApp.getAppInfo() → " + answer));
        JSONObject info = new JSONObject(answer);
        // The plugin id is "2089@" followed by the package name.
        assertEquals("2089@" + web.getPackageName(), info.getString("pluginid"));
        // Both registered bridge names must give identical app info.
        assertEquals(answer, ((MMCJsCallJava) shadowOf(view).getJavascriptInterface("MMCWKEventClient")).getAppInfo());
    }

    @Test
    public void aPageThatFailsShowsTheReloadLayoutWhichReloads() throws Exception {
        WebBrowserActivity web = openFromTheLoginModule("https://user.example/no-such-page");
        // Called for its side effect: collecting texts passes the WebView to WebPages.show, which
        // lets the failing page report its error before the layouts are checked.
        Screens.visibleTexts(web);
        View reload = web.webFragment.reloadLayout;
        WebView view = web.webFragment.webView;
        assertEquals(View.VISIBLE, reload.getVisibility());
        assertEquals(View.GONE, view.getVisibility());
        reload.performClick();
        // Clicking the reload layout must reload the WebView exactly once.
        assertEquals(1, shadowOf(view).getReloadInvocations());
    }

    @Test
    public void sslErrorsAreCancelledButAskedAboutOnGmBuilds() throws Exception {
        // Slot 0 records proceed() and slot 1 records cancel(). Both start false.
        boolean[] outcome = new boolean[2];
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                outcome[0] = true;
            }

            @Override
            public void cancel() {
                outcome[1] = true;
            }
        };
        WebBrowserActivity web = openFromTheLoginModule("https://user.example/");
        WebView view = web.webFragment.webView;
        // The error argument is null, so the client must decide without reading any certificate
        // details.
        shadowOf(view).getWebViewClient().onReceivedSslError(view, handler, null);
        assertTrue(outcome[1]);
        assertFalse(outcome[0]);

        WebIntentParams params = new WebIntentParams();
        params.mUrl = "https://user.example/";
        params.isgm = true;
        // The params travel under this extra key. Building the activity directly skips the login
        // module, and isgm turns on the asking behaviour.
        WebBrowserActivity gm = Robolectric.buildActivity(WebBrowserActivity.class,
                new Intent().putExtra("com_mmc_web_intent_params", params)).setup().get();
        view = gm.webFragment.webView;
        // Only cancel is cleared, because the first half left proceed false.
        outcome[1] = false;
        shadowOf(view).getWebViewClient().onReceivedSslError(view, handler, null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the button click posted, so proceed is recorded before the checks.
        Screens.idle(0);
        assertTrue(outcome[0]);
        assertFalse(outcome[1]);
    }
}
