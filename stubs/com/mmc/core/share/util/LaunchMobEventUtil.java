// Stand-in for the maker's launch SDK (com.mmc.core.share.util): the launch-image events that get logged.
package com.mmc.core.share.util;

public class LaunchMobEventUtil {

    public enum Event {
        SHOW_DIALOG_IMAGE, ONCLICK_DIALOG_IMAGE, ONCLICK_LAUNCH_IMAGE
    }
}
