/*
 * Drives the app from the home screen to the popular-names list and checks what a locked user and
 * a paying user can load. openPopularNames walks the taps, filling the add-person dialog when it
 * appears, and returns the list activity. The tests then call the fragment's view model directly
 * to trigger load-more, and read the result through the RecyclerView adapter's count. The
 * UnlockManager flags are reset in setUp because each test relies on starting locked.
 */
package oms.mmc.liba_name.function.popular.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.popular.ui.PopularNameListFragment;
import oms.mmc.chaofangqiming.Screens;
import oms.mmc.liba_home.main.MainActivity;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.function.popular.viewmodel.NamePopularListViewModel;
import oms.mmc.liba_pay.manager.UnlockManager;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NamePopularListTest {

    @Before
    public void setUp() {
        StandInServer.start();
        // UnlockManager is reached through getInstance, and the second test sets product 2 paid,
        // so both flags are cleared here so every test starts locked whatever ran before it.
        UnlockManager.getInstance().setAllUnlocked(false);
        UnlockManager.getInstance().setUnlockedProduct2(false);
    }

    /** Popular → names; without a person the add dialog asks for one first (surname 王). */
    private static Activity openPopularNames() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(300);
        Screens.perform(main, "tap:热门名字");
        Screens.idle(300);
        // The dialog only appears when no person is saved yet. The steps fill it in and tap the
        // popular entry again, so both paths reach the same next screen.
        if (Screens.visibleTexts(main).contains("[dialog] 添加档案")) {
            for (String step : new String[]{"type:@CommonUserInfo_etFamilyName=王", "tap:请选择出生日期", "tap:确定",
                    "tap:确定", "tap:热门名字"}) {
                Screens.perform(main, step);
                Screens.idle(300);
            }
        }
        // Each "next" step returns the activity that the previous step opened, and the following
        // steps act on that activity.
        Activity type = Screens.perform(main, "next");
        Screens.perform(type, "tap:@PopularType_clNames");
        Activity list = Screens.perform(type, "next");
        // This wait is longer than the others so that the first page has time to fill in before
        // callers count rows.
        Screens.idle(800);
        return list;
    }

    private static int rows(Activity list) {
        // Counts the adapter's items rather than the visible child views, so rows scrolled off
        // screen are still counted. The first page holds 8 rows.
        return ((RecyclerView) list.findViewById(R.id.NamePopularList_rlList)).getAdapter().getItemCount();
    }

    private static NamePopularListViewModel viewModel(Activity list) {
        // The lookup only works if the fragment was added with its simple class name as its tag.
        // Otherwise it returns null and that null is passed to viewModelOf.
        PopularNameListFragment f = (PopularNameListFragment) ((FragmentActivity) list).getSupportFragmentManager()
                .findFragmentByTag(PopularNameListFragment.class.getSimpleName());
        return PopularNameListFragment.viewModelOf(f);
    }

    @Test
    public void showsThePersonsSurnameNamesAndRefusesMoreWhileLocked() throws Exception {
        Activity list = openPopularNames();
        List<String> texts = Screens.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("王") && texts.contains("wáng") && texts.contains("第1名 · 热度 94"));
        assertTrue(texts.toString(), texts.contains("开通会员")); // the bottom buy guide while locked
        assertEquals(8, rows(list));

        // Calling loadData directly takes the place of scrolling to the bottom of the list.
        viewModel(list).loadData(); // load-more
        Screens.idle(500);
        assertEquals(8, rows(list));
        // The page number stays at 1, so a refused load-more does not advance the paging either.
        assertEquals(1, viewModel(list).getPage());

        Screens.perform(list, "tap:解锁全部"); // the heat ranking while locked: the buy dialog
        Screens.idle(300);
        texts = Screens.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("[dialog] 开通会员") && texts.contains("[dialog] 单独解锁"));
    }

    @Test
    public void loadsTheNextPageOnceProduct2IsPaid() throws Exception {
        Activity list = openPopularNames();
        UnlockManager.getInstance().setUnlockedProduct2(true); // test code marks the purchase paid
        viewModel(list).loadData();
        Screens.idle(500);
        // One more page of 8 rows takes the list from 8 to 16.
        assertEquals(16, rows(list));
        viewModel(list).loadData();
        viewModel(list).loadData(); // past the last page (3): nothing more is added
        Screens.idle(500);
        // That is 3 pages of 8 rows, giving 24. The third loadData call adds nothing.
        assertEquals(24, rows(list));
    }
}
