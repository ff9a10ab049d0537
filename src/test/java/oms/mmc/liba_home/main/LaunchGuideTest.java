/*
 * Checks that MainActivity, started while the server's launch list holds an entry under key 2,
 * puts up a LaunchGuideDialog with a loaded main image, and that tapping its close button
 * dismisses it. The routes object comes from StandInServer and is cleaned after each test, so the
 * entry is added inside the test and removed in @After.
 */
package oms.mmc.liba_home.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import launch.data.LaunchDao;
import launch.ui.LaunchGuideDialog;
import oms.mmc.chaofangqiming.Screens;
import standin.LaunchRoutes;
import standin.StandInServer;

/** The launch guide popup that the app shows after start when the launch list has an entry. */
@RunWith(RobolectricTestRunner.class)
public class LaunchGuideTest {
    /**
     * The links map on this object is what the test fills with the one guide entry that the dialog
     * below is expected to show.
     */
    private final LaunchRoutes routes = StandInServer.start().routes(LaunchRoutes.class);

    @After
    public void noGuideEntryLeft() {
        // Removing key 2 keeps the guide entry from reaching later tests that get routes from the
        // same server, where a popup could sit over their screens.
        routes.links.remove(2);
        LaunchDao.instance = null; // the next test's app has its own database
    }

    @Test
    public void theStandInsGuideEntryShowsAsAPopupAfterStartAndTheCloseButtonClosesIt() throws Exception {
        routes.links.put(2, Collections.singletonList("https://act.example/spring"));
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog guide = null;
        // Polls in 100 ms idle steps for up to 5 s until the latest dialog is a LaunchGuideDialog;
        // a different dialog shown earlier does not end the loop.
        for (long end = System.currentTimeMillis() + 5000; !(guide instanceof LaunchGuideDialog) && System.currentTimeMillis() < end; ) {
            Screens.idle(100);
            guide = ShadowDialog.getLatestDialog();
        }
        // The message prints whichever dialog was seen last, or null, when none of the right type
        // came up in time.
        assertTrue(String.valueOf(guide), guide instanceof LaunchGuideDialog && guide.isShowing());
        assertNotNull(((ImageView) Screens.find(activity, "@mmc_launch_img_main")).getDrawable());

        Screens.perform(activity, "tap:@mmc_launch_img_close");
        assertFalse(guide.isShowing());
    }
}
