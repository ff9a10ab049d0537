package monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Printer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.stats.AppContextHolder;
import app.stats.ReportSender;
import monitor.crash.CrashHandler;
import monitor.startup.StartupReporter;
import oms.mmc.chaofangqiming.Screens;
import oms.mmc.performance.crash.UploadErrorActivity;
import standin.StandInServer;
import standin.StartupRoutes;

/** Crash, main-looper block and start-up reports, sent to the report path. */
@RunWith(RobolectricTestRunner.class)
public class MonitoringTest {
    private StartupRoutes routes;

    @Before
    public void startTheStandInServer() throws Exception {
        routes = StandInServer.start().routes(StartupRoutes.class);
        // Statics outlive Robolectric's application of each test: an upload still waiting for its answer when an
        // earlier test ended never gets it. As in a new process, nothing is in flight: send what the start cached.
        ReportSender.instance = null;
        ReportSender.getInstance().uploadLogs();
        Screens.idle(500); // and let it land: an upload under way keeps later logs waiting in the cache
    }

    @Test
    public void theStartUpTimeReachesTheStandIn() throws Exception {
        long start = StartupReporter.getInstance().startTime;
        JSONObject log = awaitLog("start_time", start);
        assertEquals("YOUR_APP_ID", log.getString("app_id"));
        long duration = log.getJSONObject("attr").getLong("start_duration");
        assertTrue(String.valueOf(duration), duration >= 0 && duration <= 10000);
    }

    @Test
    public void anUncaughtMainThreadExceptionIsSentAndTheUploadScreenOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Throwable> passedOn = new ArrayList<>();
        CrashHandler.instance.defaultHandler = (t, e) -> passedOn.add(e); // the runtime's handler ends the process
        long before = System.currentTimeMillis();
        IllegalStateException boom = new IllegalStateException("boom " + before);
        try {
            throwOnTheMainThread(boom.getMessage());
        } catch (IllegalStateException e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), e);
        }
        assertEquals(1, passedOn.size()); // through the app's handler (the analytics SDK's may sit in front of it)

        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(UploadErrorActivity.class.getName(), screen.getComponent().getClassName());
        UploadErrorActivity activity = Robolectric.buildActivity(UploadErrorActivity.class, screen).setup().get();
        JSONObject attr = awaitLog("crash", before).getJSONObject("attr");
        assertEquals("java.lang.IllegalStateException", attr.getString("crash_name"));
        assertEquals("boom " + before, attr.getString("crash_reason"));
        assertTrue(attr.getString("crash_stack"), attr.getString("crash_stack").contains("MonitoringTest_throwOnTheMainThread"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing()); // a release build closes the screen after a second
    }

    @Test
    public void aMainLooperBlockedPastTheThresholdIsSentWithItsStack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The online parameters of an earlier start turn the block monitor on at this start.
        app.getSharedPreferences("mmc_online_data", Context.MODE_PRIVATE).edit()
                .putString("mmc_qpm_open", routes.onlineParams.get("mmc_qpm_open")).commit();
        AppContextHolder.getInstance().init(app, "YOUR_APP_ID", "超凡起名");
        Field logging = Looper.class.getDeclaredField("mLogging");
        logging.setAccessible(true);
        Printer printer = (Printer) logging.get(Looper.getMainLooper());
        assertNotNull("no monitor on the main looper", printer);
        Thread.sleep(200); // the sampler thread gets ready

        long before = System.currentTimeMillis();
        printer.println(">>>>> Dispatching to Handler (android.os.Handler) {0} null: 0");
        blockTheMainThread(5600);
        printer.println("<<<<< Finished to Handler (android.os.Handler) {0} null");
        JSONObject attr = awaitLog("anr", before).getJSONObject("attr");
        assertTrue(String.valueOf(attr), attr.getLong("anr_duration") > 5000);
        assertTrue(attr.getString("anr_stack_info"), attr.getString("anr_stack_info").contains("MonitoringTest.blockTheMainThread"));
    }

    private static void throwOnTheMainThread(String message) {
        throw new IllegalStateException(message);
    }

    /** Keeps the main thread busy for millis of device time (the simulated clock, which the sampler's delays run on). */
    private static void blockTheMainThread(long millis) throws InterruptedException {
        for (long done = 0; done < millis; done += 100) {
            SystemClock.sleep(100);
            Thread.sleep(100);
        }
    }

    /** The first log of the given type logged at or after since that the stand-in received, waiting up to 5 s. */
    private JSONObject awaitLog(String type, long since) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            Screens.idle(100);
            synchronized (routes.reports) {
                for (String body : routes.reports) {
                    JSONArray logs = new JSONObject(body).getJSONArray("data");
                    for (int i = 0; i < logs.length(); i++) {
                        JSONObject log = logs.getJSONObject(i);
                        if (type.equals(log.optString("log_type")) && log.getLong("log_time") >= since) {
                            return log;
                        }
                    }
                }
            }
        }
        throw new AssertionError("no " + type + " log since " + since + " in " + routes.reports);
    }
}
