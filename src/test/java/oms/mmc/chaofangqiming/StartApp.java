package oms.mmc.chaofangqiming;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: launches the app under Robolectric, its host here, and performs the steps given.
 * java -cp <test class path> oms.mmc.chaofangqiming.StartApp [png-prefix] [steps]
 * Steps, separated by ';': tap:TEXT or tap:@id_name, type:@id_name=TEXT, back, next (go on to the
 * activity that was started; a back that finishes it returns to the one before), wait:MILLIS,
 * scroll:@id_name=POSITION (a RecyclerView), hold:TEXT or hold:@id_name (long press); in type:, TEXT
 * "sms:PHONE" is the last code the stand-in server sent to that phone.
 */
public final class StartApp {
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("start.png", args[0]);
        }
        if (args.length > 1) {
            System.setProperty("start.steps", args[1]);
        }
        Result r = JUnitCore.runClasses(LaunchScreen.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
