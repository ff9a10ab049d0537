// Stand-in for the ShanYan SDK's internal request state (decompiled as shanyan.core.AuthState). initialized is
// set by OneKeyLoginManager.init; there is no carrier SDK behind it.
package shanyan.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class AuthState {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static long authStartUptime;
    public static long authStartTime;
    public static boolean openAuthPending;
}
