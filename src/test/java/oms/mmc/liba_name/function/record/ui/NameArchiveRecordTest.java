package oms.mmc.liba_name.function.record.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import oms.mmc.chaofangqiming.Screens;
import oms.mmc.liba_home.main.MainActivity;
import oms.mmc.liba_name.R;
import standin.NamingRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NameArchiveRecordTest {
    private StandInServer server;

    @Before
    public void pointTheAppAtTheStandInServer() {
        server = StandInServer.start();
        // Clears stored records so that people saved by an earlier test neither show in the
        // records list nor break the all-empty check.
        server.routes(NamingRoutes.class).records.clear();
    }

    /** Starts the app and adds a person on the Name tab: the surname, female, the picker's birthday. */
    public static Activity startWithPerson(String surname) throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(500);
        for (String step : new String[]{"back", "type:@CommonUserInfo_etFamilyName=" + surname,
                "tap:@CommonUserInfo_llFemaleLayout", "tap:请选择出生日期", "tap:确定", "tap:@NameIndex_tvInputUserInfoConfirm"}) {
            Screens.perform(activity, step);
            Screens.idle(100);
        }
        // After the confirm tap, this waits long enough for the save and the name request to
        // finish before callers read the screen or the server.
        Screens.idle(1500);
        return activity;
    }

    @Test
    public void anAddedPersonShowsOnTheNameTabAndInTheRecords() throws Exception {
        Activity activity = startWithPerson("欧阳");
        List<String> texts = Screens.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("欧阳") && texts.contains("女") && texts.contains("公历 1990-01-01 00时"));
        // Takes the last name request, because the app may have sent earlier ones at launch. It
        // must carry the typed surname and a size of 1.
        JSONObject count = server.routes(NamingRoutes.class).nameRequests.get(server.routes(NamingRoutes.class).nameRequests.size() - 1);
        assertEquals("欧阳", count.getString("family_name"));
        assertEquals(1, count.getInt("size"));

        Screens.perform(activity, "tap:我的");
        Screens.idle(300);
        Screens.perform(activity, "tap:档案记录");
        Activity records = Screens.perform(activity, "next");
        Screens.idle(1500);
        texts = Screens.visibleTexts(records);
        // The records screen lists the surname one character per view, so "欧阳" is checked there as
        // "欧" and "阳".
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("欧", "阳", "女", "公历 1990-01-01 00时", "当前默认")));
    }

    @Test
    public void confirmingWithoutASurnameShowsTheTipAndSavesNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(500);
        for (String step : new String[]{"back", "tap:@CommonUserInfo_llMaleLayout", "tap:请选择出生日期", "tap:确定",
                "tap:@NameIndex_tvInputUserInfoConfirm"}) {
            // Unlike startWithPerson, these steps run without a wait in between. A single wait
            // follows so the toast can appear.
            Screens.perform(activity, step);
        }
        Screens.idle(1000);
        assertEquals(activity.getString(R.string.name_input_user_family_name_empty), String.valueOf(ShadowToast.getTextOfLatestToast()));
        // allMatch on an empty stream is true, so this also passes when the server holds no record
        // lists at all.
        assertTrue(server.routes(NamingRoutes.class).records.values().stream().allMatch(List::isEmpty));
        assertFalse(Screens.visibleTexts(activity).contains("添加档案"));
    }
}
