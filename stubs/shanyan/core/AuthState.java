// Stand-in for the ShanYan SDK's internal request state (decompiled as shanyan.core.AuthState). There is no
// carrier SDK to initialize, so initialized stays false.
package shanyan.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class AuthState {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static long authStartUptime;
    public static long authStartTime;
    public static boolean openAuthPending;
}
