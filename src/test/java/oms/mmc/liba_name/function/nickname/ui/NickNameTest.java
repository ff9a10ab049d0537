/*
 * Checks the gate on the nickname flow: while product 6 is locked, confirming the input opens
 * NamePayActivity, and once it is paid the same confirm opens NickNameListActivity with names and
 * meanings from the server. setUp relocks both the all-unlocked flag and product 6 before each
 * test, since UnlockManager is a singleton and keeps them between tests.
 */
package oms.mmc.liba_name.function.nickname.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import oms.mmc.chaofangqiming.Screens;
import oms.mmc.liba_pay.manager.UnlockManager;
import oms.mmc.liba_pay.ui.NamePayActivity;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NickNameTest {

    @Before
    public void setUp() {
        StandInServer.start();
        UnlockManager.getInstance().setAllUnlocked(false);
        UnlockManager.getInstance().setUnlockedProduct6(false);
    }

    /** The nickname input with the picker's birthday (1990-01-01 0h) and the default gender, confirmed. */
    private static Activity confirmInput() throws Exception {
        Activity input = Robolectric.buildActivity(NickNameInputActivity.class).setup().get();
        // All steps act on the input activity itself; it is returned so the caller can read the
        // intent the confirm queued.
        for (String step : new String[]{"tap:请选择出生日期", "tap:确定", "tap:立即起小名"}) {
            Screens.perform(input, step);
            Screens.idle(200);
        }
        return input;
    }

    @Test
    public void offersThePurchaseWhileLocked() throws Exception {
        // Locked, the confirm queues the pay page instead of the list.
        Intent started = shadowOf(confirmInput()).getNextStartedActivity();
        assertEquals(NamePayActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void listsNicknamesWithTheirMeaningsOnceProduct6IsPaid() throws Exception {
        UnlockManager.getInstance().setUnlockedProduct6(true); // test code marks the purchase paid
        Activity input = confirmInput();
        // Paid, "next" follows the queued intent to the list screen.
        Activity list = Screens.perform(input, "next");
        Screens.idle(800);
        assertEquals(NickNameListActivity.class, list.getClass());
        List<String> texts = Screens.visibleTexts(list);
        // boy, born on the 1st of January: the server's table from its 2nd entry, told with winter
        assertTrue(texts.toString(), texts.contains("壮壮"));
        assertTrue(texts.toString(), texts.contains("“壮”寓意身体强壮；冬天出生的宝宝，愿其身体强壮。"));
    }
}
