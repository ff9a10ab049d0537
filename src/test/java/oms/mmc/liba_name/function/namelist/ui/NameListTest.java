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
    }

    @After
    public void lockAgain() {
        UnlockManager.getInstance().setUnlockedProduct5(false);
    }

    /** Adds a person; the app then opens the recommended list for that person. */
    private Activity openList() throws Exception {
        Activity list = Screens.perform(NameArchiveRecordTest.startWithPerson("李"), "next");
        Screens.idle(1500);
        return list;
    }

    private JSONObject lastRequest() {
        return naming.nameRequests.get(naming.nameRequests.size() - 1);
    }

    private static NameListFragment fragment(Activity list) {
        return (NameListFragment) ((FragmentActivity) list).getSupportFragmentManager()
                .findFragmentByTag(NameListFragment.class.getSimpleName());
    }

    @Test
    public void listsNamesOfTheDefaultPersonAndLoadsTheNextPage() throws Exception {
        Activity list = openList();
        assertEquals(NameListActivity.class, list.getClass());
        List<String> texts = Screens.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("共为您找到380个名字"));
        assertEquals("李", lastRequest().getString("family_name"));
        assertEquals("0", lastRequest().getString("gender"));
        int rows = fragment(list).getAdapter().getItemCount();
        assertEquals(10, rows);

        fragment(list).getViewModel().loadData(); // what pulling up the list does
        Screens.idle(1500);
        assertEquals(2, lastRequest().getInt("page"));
        assertEquals(20, fragment(list).getAdapter().getItemCount());
    }

    @Test
    public void aSortChoiceWhileLockedOpensThePayPageAndOnceUnlockedSortsTheRequest() throws Exception {
        Activity list = openList();
        Screens.perform(list, "tap:排序");
        Screens.idle(300);
        Screens.perform(list, "tap:匹配度优先");
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(NamePayActivity.class.getName(), pay.getComponent().getClassName());
        assertFalse(lastRequest().has("sort"));

        UnlockManager.getInstance().setUnlockedProduct5(true);
        Screens.perform(list, "tap:排序");
        Screens.idle(300);
        Screens.perform(list, "tap:匹配度优先");
        Screens.idle(1500);
        assertEquals(1, lastRequest().getInt("sort"));
        assertEquals(1, lastRequest().getInt("page"));
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aFilterFromThePanelGoesIntoTheRequest() throws Exception {
        Activity list = openList();
        Screens.perform(list, "tap:筛选");
        Screens.idle(500);
        View wuXing1 = list.findViewById(R.id.NameParamsSelect_tagsLayoutWuXing1);
        textIn(wuXing1, "金").performClick();
        Screens.idle(100);
        Screens.perform(list, "tap:确定");
        Screens.idle(1500);
        assertEquals("金", lastRequest().getJSONObject("first_name").getJSONArray("wu_xing").getString(0));
    }

    private static View textIn(View v, String text) {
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
