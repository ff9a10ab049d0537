package oms.mmc.chaofangqiming;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.util.List;

import standin.StandInServer;

/**
 * Not a test of its own (surefire's default includes skip it): StartApp runs it. Builds the Application
 * and the manifest's launcher activity, performs the steps, and after each one prints the visible
 * texts and writes a PNG of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON) // the app starts after the stand-in server, so its start-up report reaches it
public class LaunchScreen {
    @Test
    public void launch() throws Exception {
        // The server must be running before the Application is built lazily, so its start-up
        // report is received.
        System.out.println("stand-in server: " + StandInServer.start().getBase());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new AssertionError("no launcher activity in the manifest");
        }
        // Providers are created before the launcher activity, in the order a process starts.
        Screens.installProviders(RuntimeEnvironment.getApplication());
        String name = found.get(0).activityInfo.name;
        System.out.println("launcher activity: " + name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // The intent is given the activity's class name explicitly, so it reaches that component
        // as the system's launch would.
        Activity activity = Screens.open(cls, main.setClassName(RuntimeEnvironment.getApplication(), name));
        // Screenshots go to prefix-N.png, where N counts the steps done. With "tap:分享;back", the
        // files are start-screen-0, -1 and -2.
        String prefix = System.getProperty("start.png", "target/start-screen");
        String steps = System.getProperty("start.steps", "");
        int n = 0;
        activity = show(activity, "start", new File(prefix + "-" + n + ".png"));
        // Blank entries are skipped without advancing N, so "a;;b" still numbers its screenshots 1
        // and 2.
        for (String step : steps.split(";")) {
            if (step.trim().isEmpty()) {
                continue;
            }
            activity = Screens.perform(activity, step.trim());
            n++;
            activity = show(activity, step.trim(), new File(prefix + "-" + n + ".png"));
        }
    }

    private static int seen;

    private static Activity show(Activity activity, String step, File png) throws Exception {
        Screens.idle(1000);
        // A finishing activity is marked, since a step such as "back" may have closed it without
        // another activity taking its place.
        System.out.println("== after " + step + ": " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        Screens.writePng(activity.getWindow().getDecorView(), png);
        System.out.println("screenshot: " + png.getAbsolutePath());
        System.out.println("visible texts:");
        for (String t : Screens.visibleTexts(activity)) {
            System.out.println("  " + t);
        }
        List<String> received = StandInServer.start().requests;
        // The size and the sub-list are read under the list's lock, so requests arriving meanwhile
        // are neither skipped nor printed twice.
        synchronized (received) {
            System.out.println("stand-in received: " + received.subList(seen, received.size()));
            seen = received.size();
        }
        System.out.println("app prefs update_data: " + activity.getSharedPreferences("update_data", 0).getAll());
        return activity;
    }
}
