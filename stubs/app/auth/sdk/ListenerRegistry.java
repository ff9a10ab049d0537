package app.auth.sdk;

import com.chuanglan.shanyan_sdk.listener.AuthPageActionListener;
import com.chuanglan.shanyan_sdk.listener.OnClickPrivacyListener;

/**
 * Stand-in for the one-tap login module's registry of the listeners the app installs for the
 * authorization page (privacy-link clicks and page actions).
 */
public final class ListenerRegistry {
    public static OnClickPrivacyListener privacyClickListener;
    public static AuthPageActionListener authPageActionListener;

    private ListenerRegistry() {
    }
}
