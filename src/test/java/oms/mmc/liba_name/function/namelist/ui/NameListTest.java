/*
 * Tests the recommended name list that opens after a person with surname 李 is added: the first
 * request and page, paging through the ViewModel, the heart toggling favourites in
 * NameCollectProvider, a row opening NameAnalysisActivity, the sort that needs product 5 and the
 * filter panel. lastRequest reads the newest JSON body from NamingRoutes.nameRequests to check
 * what the list sent. Naming records and favourites are emptied before each test, and product 5 is
 * relocked after each.
 */
package oms.mmc.liba_name.function.namelist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import name.list.ui.NameListFragment;
import oms.mmc.chaofangqiming.Screens;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.UserInfo;
import oms.mmc.liba_name.function.analysis.ui.NameAnalysisActivity;
import oms.mmc.liba_name.function.collect.db.NameCollectProvider;
import oms.mmc.liba_name.function.record.ui.NameArchiveRecordTest;
import oms.mmc.liba_pay.manager.UnlockManager;
import oms.mmc.liba_pay.ui.NamePayActivity;
import standin.NamingRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NameListTest {
    private NamingRoutes naming;

    @Before
    public void pointTheAppAtTheStandInServer() {
        naming = StandInServer.start().routes(NamingRoutes.class);
        naming.records.clear();
        // favourites live in one database for the whole run: start each test without those of earlier tests
        for (UserInfo info : NameCollectProvider.getInstance().queryAllUserInfos()) {
            NameCollectProvider.getInstance().deleteUserInfo(info);
        }
    }

    @After
    public void lockAgain() {
        // Only the sort test unlocks product 5; the singleton would otherwise keep it unlocked for
        // later tests.
        UnlockManager.getInstance().setUnlockedProduct5(false);
    }

    /** Adds a person; the app then opens the recommended list for that person. */
    private Activity openList() throws Exception {
        // Adding a person queues the list screen, and "next" follows that intent.
        Activity list = Screens.perform(NameArchiveRecordTest.startWithPerson("李"), "next");
        Screens.idle(1500);
        return list;
    }

    private JSONObject lastRequest() {
        // Assumes the list has sent at least one request; on an empty list get(-1) throws.
        return naming.nameRequests.get(naming.nameRequests.size() - 1);
    }

    private static NameListFragment fragment(Activity list) {
        // The fragment is looked up by its simple class name as tag.
        return (NameListFragment) ((FragmentActivity) list).getSupportFragmentManager()
                .findFragmentByTag(NameListFragment.class.getSimpleName());
    }

    @Test
    public void listsNamesOfTheDefaultPersonAndLoadsTheNextPage() throws Exception {
        Activity list = openList();
        assertEquals(NameListActivity.class, list.getClass());
        List<String> texts = Screens.visibleTexts(list);
        // The first page: total count line, request for surname 李 and gender "0", and ten rows.
        assertTrue(texts.toString(), texts.contains("共为您找到380个名字"));
        assertEquals("李", lastRequest().getString("family_name"));
        assertEquals("0", lastRequest().getString("gender"));
        int rows = fragment(list).getAdapter().getItemCount();
        assertEquals(10, rows);

        fragment(list).getViewModel().loadData(); // what pulling up the list does
        Screens.idle(1500);
        // A load after page 1 asks for page 2, and the rows add up to 20, so the new page is
        // appended rather than replacing the first.
        assertEquals(2, lastRequest().getInt("page"));
        assertEquals(20, fragment(list).getAdapter().getItemCount());
    }

    @Test
    public void theHeartAddsTheNameToFavouritesAndASecondTapTakesItOut() throws Exception {
        Activity list = openList();
        // Taps the first heart found, the one on the top row.
        Screens.perform(list, "tap:@NameListItem_ivCollectFlag");
        Screens.idle(300);
        List<String> names = NameCollectProvider.getInstance().getNames();
        assertEquals(names.toString(), 1, names.size());
        // The saved favourite is a full name beginning with the surname.
        assertTrue(names.get(0), names.get(0).startsWith("李"));

        // A second tap on the same heart takes the name back out, leaving no favourites.
        Screens.perform(list, "tap:@NameListItem_ivCollectFlag");
        Screens.idle(300);
        assertTrue(NameCollectProvider.getInstance().getNames().isEmpty());
    }

    @Test
    public void aRowTapOpensTheAnalysisOfThatName() throws Exception {
        Activity list = openList();
        ((RecyclerView) list.findViewById(R.id.NameList_rlList)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // peek leaves the intent queued so "next" can still open the analysis screen afterwards.
        Intent analysis = shadowOf(list).peekNextStartedActivity();
        assertEquals(NameAnalysisActivity.class.getName(), analysis.getComponent().getClassName());
        String name = analysis.getStringExtra("fullName");
        // A full name of surname plus two characters, e.g. 李 and two more gives length 3, while
        // nameLength counts only the two given characters.
        assertTrue(name, name.startsWith("李") && name.length() == 3);
        assertEquals(2, analysis.getIntExtra("nameLength", 0));
        // Birthday and gender are passed on unchanged from the list's own request.
        assertEquals(lastRequest().getString("birthday"), analysis.getStringExtra("birthday"));
        assertEquals("0", analysis.getStringExtra("gender"));
        Activity shown = Screens.perform(list, "next");
        Screens.idle(1500);
        assertTrue(Screens.visibleTexts(shown).contains(name));
    }

    @Test
    public void aSortChoiceWhileLockedOpensThePayPageAndOnceUnlockedSortsTheRequest() throws Exception {
        Activity list = openList();
        Screens.perform(list, "tap:排序");
        Screens.idle(300);
        Screens.perform(list, "tap:匹配度优先");
        // While locked, the choice opens the pay page and the list sends no sorted request;
        // getNextStartedActivity consumes that intent, so the check further down sees only what
        // follows the unlock.
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(NamePayActivity.class.getName(), pay.getComponent().getClassName());
        assertFalse(lastRequest().has("sort"));

        UnlockManager.getInstance().setUnlockedProduct5(true);
        Screens.perform(list, "tap:排序");
        Screens.idle(300);
        Screens.perform(list, "tap:匹配度优先");
        Screens.idle(1500);
        // Once unlocked, the same choice reloads from page 1 with sort 1 and opens nothing.
        assertEquals(1, lastRequest().getInt("sort"));
        assertEquals(1, lastRequest().getInt("page"));
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aFilterFromThePanelGoesIntoTheRequest() throws Exception {
        Activity list = openList();
        Screens.perform(list, "tap:筛选");
        Screens.idle(500);
        // The five-elements tag row for the first character; textIn finds its 金 tag.
        View wuXing1 = list.findViewById(R.id.NameParamsSelect_tagsLayoutWuXing1);
        textIn(wuXing1, "金").performClick();
        Screens.idle(100);
        Screens.perform(list, "tap:确定");
        Screens.idle(1500);
        // The chosen tag reaches the request as first_name.wu_xing[0].
        assertEquals("金", lastRequest().getJSONObject("first_name").getJSONArray("wu_xing").getString(0));
    }

    private static View textIn(View v, String text) {
        // Depth-first search that returns the first TextView whose text matches; contentEquals
        // compares characters, so styled text matches too, and null means no view in the tree has
        // that text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = textIn(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
