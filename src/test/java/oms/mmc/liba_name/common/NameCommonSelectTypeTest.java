/*
 * Drives the home screen's six naming tiles under Robolectric against the StandInServer's naming
 * routes. A tile must first refuse to open without a saved person, and with one it must open
 * NameCommonSelectTypeActivity showing its own caption. Steps go through Screens: perform taps a
 * view or, with "next", returns the activity the last tap started, and idle lets queued work and
 * requests finish. NamingRoutes is state shared with the app: its records are emptied before each
 * test, and nameRequests collects the JSON bodies the app posts, in order. The other tests read
 * the newest of those bodies to check what a selection sent, and also cover locked paging, the
 * poem teaser, the tag-group callback and a dialog that outlives recreation.
 */
package oms.mmc.liba_name.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.cache.NameApi;
import kotlin.Unit;

import oms.mmc.chaofangqiming.Screens;
import oms.mmc.liba_home.main.MainActivity;
import oms.mmc.liba_name.function.namelist.ui.NameListActivity;
import oms.mmc.liba_name.function.record.ui.NameArchiveRecordTest;
import oms.mmc.liba_name.function.superselect.SuperSelectSearchingActivity;
import oms.mmc.liba_pay.ui.NamePayActivity;
import standin.NamingRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NameCommonSelectTypeTest {
    /**
     * Captions as tapped on the home screen and expected again on each selection screen; the loops
     * try the tiles in this order and pass the caption as the assertion message, so a failure
     * names its tile.
     */
    private static final String[] TILES = {"诗词起名", "风格起名", "指定用字", "五行起名", "音律起名", "字形起名"};
    private NamingRoutes naming;

    @Before
    public void pointTheAppAtTheStandInServer() {
        // Emptying the records keeps a person saved by an earlier test from letting the tiles open
        // in the no-person test.
        naming = StandInServer.start().routes(NamingRoutes.class);
        naming.records.clear();
    }

    @Test
    public void withoutAPersonEveryTileAsksForOneFirst() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(500);
        Screens.perform(activity, "back");
        for (String tile : TILES) {
            // Reset for every tile so the toast read below comes from this tap and not from the
            // tile before it.
            ShadowToast.reset();
            Screens.perform(activity, "tap:" + tile);
            assertEquals(tile, "请先添加宝宝信息", String.valueOf(ShadowToast.getTextOfLatestToast()));
            // getNextStartedActivity also takes the intent off the queue, so each round sees only
            // what its own tap started; null means the tap opened nothing.
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void everyTileOpensItsSelectionScreen() throws Exception {
        Activity activity = NameArchiveRecordTest.startWithPerson("李");
        // Saving the person queues the list screen (NameListTest follows it with "next"); dropping
        // it here makes the first "next" below follow the tile tap instead.
        shadowOf(activity).clearNextStartedActivities();
        for (String tile : TILES) {
            Screens.perform(activity, "tap:" + tile);
            Activity select = Screens.perform(activity, "next");
            assertEquals(tile, NameCommonSelectTypeActivity.class, select.getClass());
            // The idle lets the selection screen lay out its title before its visible texts are
            // read; the loop keeps tapping on the first activity, not on the screen just opened.
            Screens.idle(300);
            assertTrue(tile, Screens.visibleTexts(select).contains(tile));
        }
    }

    @Test
    public void aFiveElementsChoiceOpensTheListWithThatCondition() throws Exception {
        Activity activity = NameArchiveRecordTest.startWithPerson("李");
        shadowOf(activity).clearNextStartedActivities();
        Screens.perform(activity, "tap:五行起名");
        Activity select = Screens.perform(activity, "next");
        Screens.idle(1000);
        // The recommendation line only appears once the screen's data has loaded; the message
        // dumps every visible text if it is missing.
        assertTrue(Screens.visibleTexts(select).toString(), Screens.visibleTexts(select).contains("推荐五行：金,土"));
        Screens.perform(select, "tap:水"); // the first character's 水
        Screens.perform(select, "tap:马上起名");
        Activity list = Screens.perform(select, "next");
        assertEquals(NameListActivity.class, list.getClass());
        Screens.idle(1500);
        // The newest body is the one the list sent: type 1 and first_name.wu_xing[0] carry the
        // chosen condition.
        JSONObject request = naming.nameRequests.get(naming.nameRequests.size() - 1);
        assertEquals(1, request.getInt("type"));
        assertEquals("水", request.getJSONObject("first_name").getJSONArray("wu_xing").getString(0));
        List<String> texts = Screens.visibleTexts(list);
        // The total-count line that NameListTest sees on an unlocked list ("共为您找到380个名字") must not
        // show here.
        assertFalse(texts.toString(), texts.contains("共为您找到380个名字"));

        // Counting bodies before forcing a page load: the same count afterwards means the locked
        // list sent no next-page request.
        int sent = naming.nameRequests.size();
        ((name.list.ui.NameListFragment) ((androidx.fragment.app.FragmentActivity) list).getSupportFragmentManager()
                .findFragmentByTag("NameListFragment")).getViewModel().loadData(); // pulling up while locked
        Screens.idle(1000);
        assertEquals(sent, naming.nameRequests.size());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("解锁查看全部")));
    }

    @Test
    public void theTagGroupsRequestRunsItsCompletionHandler() throws Exception {
        boolean[] done = {false};
        // The Kotlin callback must return Unit, hence Unit.INSTANCE; the one-element array lets
        // the lambda set a flag that the test reads after the idle.
        new NameApi().fetchNameTypeGroups(1, null, () -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        Screens.idle(500);
        assertTrue(done[0]);
    }

    @Test
    public void poemNamingWhileLockedOpensTheTeaserWhoseBuyButtonOpensThePayPage() throws Exception {
        Activity activity = NameArchiveRecordTest.startWithPerson("李");
        shadowOf(activity).clearNextStartedActivities();
        Screens.perform(activity, "tap:诗词起名");
        Activity select = Screens.perform(activity, "next");
        Screens.idle(1000);
        assertTrue(Screens.visibleTexts(select).toString(), Screens.visibleTexts(select).contains("唐诗"));
        Screens.perform(select, "tap:唐诗");
        Screens.perform(select, "tap:马上起名");
        // With poems chosen while locked, "next" yields SuperSelectSearchingActivity instead of
        // the name list.
        Activity teaser = Screens.perform(select, "next");
        assertEquals(SuperSelectSearchingActivity.class, teaser.getClass());
        Screens.idle(1500);
        // A step argument starting with "@" names a view by its id name rather than by its text.
        Screens.perform(teaser, "tap:@SuperSelectSearch_tvBuySuperSelect");
        assertEquals(NamePayActivity.class.getName(), shadowOf(teaser).getNextStartedActivity().getComponent().getClassName());
        // The teaser screen still sent at least one naming request.
        assertFalse(naming.nameRequests.isEmpty());
    }

    @Test
    public void aSelectDialogOpenWhenTheScreenIsRecreatedClosesInsteadOfCrashing() throws Exception {
        Activity activity = NameArchiveRecordTest.startWithPerson("李");
        shadowOf(activity).clearNextStartedActivities();
        Screens.perform(activity, "tap:音律起名");
        // Building the screen from the queued intent, instead of following "next", gives an
        // ActivityController so the test can call recreate on it.
        ActivityController<NameCommonSelectTypeActivity> select =
                Robolectric.buildActivity(NameCommonSelectTypeActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        Screens.idle(300);
        Screens.perform(select.get(), "tap:@CommonSelectTypeYinLv_tvShengMu1");
        Screens.idle(100);
        // Screens.visibleTexts reports an open dialog's title with the prefix "[dialog] ".
        assertTrue(Screens.visibleTexts(select.get()).toString(), Screens.visibleTexts(select.get()).contains("[dialog] 选择声母"));
        select.recreate(); // rotation
        Screens.idle(300);
        List<String> texts = Screens.visibleTexts(select.get());
        assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("[dialog]")));
        // After recreation the same picker must still work: opening it, choosing b and confirming
        // writes b into the field read below.
        for (String step : new String[]{"tap:@CommonSelectTypeYinLv_tvShengMu1", "tap:b", "tap:确定"}) {
            Screens.perform(select.get(), step);
            Screens.idle(100);
        }
        assertEquals("b", String.valueOf(((TextView) Screens.find(select.get(), "@CommonSelectTypeYinLv_tvShengMu1")).getText()));
    }
}
