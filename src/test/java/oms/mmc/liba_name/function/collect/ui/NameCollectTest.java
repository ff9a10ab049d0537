/*
 * Covers the favourites screen: it creates a person with surname 王 from MainActivity, hearts the
 * first two rows of the name list, then opens NameCollectActivity. There the names must show
 * newest first, a cancelled long-press delete must keep both, and a confirmed one must remove the
 * top row; a second test checks the empty state. Rows on both screens are compared by the Han
 * characters they show, which chars gathers by walking each row's view tree, and row fetches a row
 * through its RecyclerView by adapter position.
 */
package oms.mmc.liba_name.function.collect.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.chaofangqiming.Screens;
import oms.mmc.liba_home.main.MainActivity;
import oms.mmc.liba_name.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NameCollectTest {

    @Before
    public void setUp() {
        StandInServer.start();
    }

    /** The characters a row shows (its one-character texts), e.g. "王俊辰". */
    private static String chars(View row) {
        StringBuilder out = new StringBuilder();
        if (row instanceof TextView) {
            CharSequence t = ((TextView) row).getText();
            // Only one-character Han texts count, so pinyin, scores and longer labels are skipped;
            // children are visited in order, so the characters come out in layout order, e.g. 王,
            // 俊, 辰 giving "王俊辰".
            if (t.length() == 1 && Character.UnicodeScript.of(t.charAt(0)) == Character.UnicodeScript.HAN) {
                out.append(t);
            }
        } else if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                out.append(chars(((ViewGroup) row).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static View row(Activity activity, int listId, int position) {
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the positions
        // read here must be on screen.
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void heartedNamesShowNewestFirstAndAConfirmedDeleteRemovesOne() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(300);
        // a person (surname 王) through the add dialog: 添加档案 once one exists, else any person-needing entry
        Screens.perform(main, Screens.visibleTexts(main).contains("添加档案") ? "tap:添加档案" : "tap:热门名字");
        Screens.idle(300);
        // The first 确定 closes the date picker and the second saves the person.
        for (String step : new String[]{"type:@CommonUserInfo_etFamilyName=王", "tap:请选择出生日期", "tap:确定", "tap:确定"}) {
            Screens.perform(main, step);
            Screens.idle(300);
        }
        Activity names = Screens.perform(main, "next"); // saving the person opens the name list
        Screens.idle(800);
        // Read before hearting, so the favourites rows can be matched against these two list rows.
        String first = chars(row(names, R.id.NameList_rlList, 0));
        String second = chars(row(names, R.id.NameList_rlList, 1));
        row(names, R.id.NameList_rlList, 0).findViewById(R.id.NameListItem_ivCollectFlag).performClick();
        Screens.idle(100);
        row(names, R.id.NameList_rlList, 1).findViewById(R.id.NameListItem_ivCollectFlag).performClick();
        Screens.idle(100);

        // Started only after both hearts, so it loads both favourites.
        Activity collect = Robolectric.buildActivity(NameCollectActivity.class).setup().get();
        Screens.idle(300);
        // The later heart comes first, the earlier one second.
        assertEquals(second, chars(row(collect, R.id.Collect_rlDataList, 0)));
        assertEquals(first, chars(row(collect, R.id.Collect_rlDataList, 1)));

        // A long press opens the delete confirmation; 取消 must leave both rows.
        row(collect, R.id.Collect_rlDataList, 0).performLongClick();
        Screens.perform(collect, "tap:取消");
        Screens.idle(200);
        assertEquals(2, ((RecyclerView) collect.findViewById(R.id.Collect_rlDataList)).getAdapter().getItemCount());

        row(collect, R.id.Collect_rlDataList, 0).performLongClick();
        Screens.perform(collect, "tap:删除");
        Screens.idle(300);
        assertEquals(1, ((RecyclerView) collect.findViewById(R.id.Collect_rlDataList)).getAdapter().getItemCount());
        // Deleting the top row leaves only the earlier heart.
        assertEquals(first, chars(row(collect, R.id.Collect_rlDataList, 0)));
    }

    @Test
    public void anEmptyListShowsItsEmptyView() throws Exception {
        Activity collect = Robolectric.buildActivity(NameCollectActivity.class).setup().get();
        Screens.idle(300);
        assertTrue(Screens.visibleTexts(collect).contains("还没有收藏的名字"));
        // When the list is empty its RecyclerView is not shown, only the empty message.
        assertFalse(collect.findViewById(R.id.Collect_rlDataList).isShown());
    }
}
