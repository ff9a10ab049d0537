/*
 * Starts MainActivity from a state set up like a first install and checks the jobs it runs at
 * start. These are the visitor and ltv ids and online parameters it stores from the server's
 * answers, the version check with its update dialog and install intent, and the policy page
 * reached from the Mine tab. @Before resets the latest version on the routes, OkGo's cache entries
 * and the online-data requested flag, so answers from one test do not feed the next.
 */
package oms.mmc.liba_home.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lzy.okgo.db.CacheManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.Map;

import oms.mmc.chaofangqiming.Screens;
import oms.mmc.tools.OnlineData;
import standin.StandInServer;
import standin.StartupRoutes;

/** The start-up sync, the update check and the policy page. */
@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {
    private StartupRoutes routes;

    @Before
    public void freshInstall() throws Exception {
        routes = StandInServer.start().routes(StartupRoutes.class);
        // Null by default; each version test sets its own value before it starts the activity.
        routes.latestVersion = null;
        // A new install: no OkGo cache and no online parameters asked for yet in this process.
        Field entries = CacheManager.class.getDeclaredField("entries");
        entries.setAccessible(true);
        ((Map<?, ?>) entries.get(CacheManager.INSTANCE)).clear();
        // Clearing the flag lets the app ask for online parameters again in this test, as a new
        // process would.
        OnlineData.getInstance().isRequested = false;
    }

    @Test
    public void storesTheVisitorIdTheServerIssuedAndTheOnlineParameters() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup().get();
        // 1.5 s of idling lets the visitor-id and online-parameter requests finish before their
        // stored values are read.
        Screens.idle(1500);
        String visitor = app.getSharedPreferences("update_data", Context.MODE_PRIVATE).getString("visitor_id_sp_key", null);
        // The stored id must be one the server handed out, and the same value must also appear
        // under the user-centre key.
        assertTrue(visitor, routes.visitors.containsValue(visitor));
        assertEquals(visitor, app.getSharedPreferences("user_center", Context.MODE_PRIVATE).getString("user_center_id", null));
        // Only the prefix is checked; the empty default makes the assert fail when the key is
        // missing.
        assertTrue(app.getSharedPreferences("update_data", Context.MODE_PRIVATE).getString("ltv_id_sp_key", "").startsWith("ltv-"));
        assertEquals(routes.onlineParams.get("mmc_qpm_open"), OnlineData.getInstance().getValue(app, "mmc_qpm_open", null));
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogAndItsButtonDownloadsAndPromptsTheInstall() throws Exception {
        routes.latestVersion = "1.1.0";
        Activity activity = startAndWaitForTheUpdateCheck();
        List<String> texts = Screens.visibleTexts(activity);
        // Both the dialog's title and its body carry the version number, each read with the
        // "[dialog]" prefix.
        assertTrue(texts.toString(), texts.contains("[dialog] 发现新版本 1.1.0") && texts.contains("[dialog] 新版本 1.1.0 已发布"));

        Screens.perform(activity, "tap:立即更新");
        Intent install = null;
        // The download finishes later than the tap, so the loop polls for up to 5 s in 100 ms
        // steps; the started activity must be an ACTION_VIEW with the package-archive MIME type.
        for (long end = System.currentTimeMillis() + 5000; install == null && System.currentTimeMillis() < end; ) {
            Screens.idle(100);
            install = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the installer was not opened", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void theSameOrAnOlderVersionShowsNoDialog() throws Exception {
        routes.latestVersion = "1.0.0"; // the app's own versionName
        Activity activity = startAndWaitForTheUpdateCheck();
        // The request log shows the check did run, so the missing dialog cannot come from a check
        // that never happened.
        assertTrue(StandInServer.start().requests.contains("GET /app/version"));
        assertFalse(Screens.visibleTexts(activity).toString(), Screens.visibleTexts(activity).contains("[dialog] 发现新版本 1.0.0"));
    }

    @Test
    public void thePrivacyPolicyOpensFromTheMineTab() throws Exception {
        app.core.context.AppContextHolder.instance = null; // a new process: the holder takes the provider's context
        // Runs after the holder is cleared so the providers can set it again before the activity
        // is built; reversing the two steps would leave the holder empty.
        Screens.installProviders(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(300);
        Screens.perform(activity, "tap:我的");
        Screens.idle(300);
        Screens.perform(activity, "back"); // the first-run guide over the home screen
        Screens.perform(activity, "tap:隐私政策");
        Screens.idle(300);
        // "next" returns the activity the tap started, so the class check below shows which page
        // the policy entry opens.
        Activity policy = Screens.perform(activity, "next");
        Screens.idle(300);
        assertEquals("oms.mmc.liba_home.mine.PolicyActivity", policy.getClass().getName());
        assertTrue(Screens.visibleTexts(policy).toString(), Screens.visibleTexts(policy).contains("隐私政策"));
    }

    private static Activity startAndWaitForTheUpdateCheck() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(300);
        Screens.perform(activity, "back"); // the first-run guide over the home screen
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS); // the check is posted 1-5 s after start
        // After the posted check runs, another 1.5 s lets its request and any dialog it opens
        // complete.
        Screens.idle(1500);
        return activity;
    }
}
