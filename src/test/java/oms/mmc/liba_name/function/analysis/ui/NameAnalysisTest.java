/*
 * Runs the name analysis and duplicate-name query flows end to end on a tall portrait screen,
 * against a StandInServer whose PayRoutes keep the free-use counts. A test starts MainActivity,
 * opens an entry with open, fills in the user form and confirms, which brings up the free-use
 * dialog. That dialog either spends a use, so the server's count drops and "POST /qmjm/app/count"
 * is logged, or at zero offers NamePayActivity with a product id in its PayParams.
 * PayRoutes.freeUses sets what each kind starts with, freeCounts holds what is left, and
 * server.requests logs every call as "METHOD path". UnlockManager is a singleton whose flags live
 * on between tests, so each test relocks them afterwards.
 */
package oms.mmc.liba_name.function.analysis.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import com.linghit.pay.model.PayParams;

import oms.mmc.chaofangqiming.Screens;
import oms.mmc.liba_home.main.MainActivity;
import oms.mmc.liba_name.bean.ChongMingAnalysisBean;
import oms.mmc.liba_name.bean.HanZiJieXiBean;
import oms.mmc.liba_name.bean.NameXingShiJieShiBean;
import oms.mmc.liba_name.bean.ShiCiContentListBean;
import oms.mmc.liba_name.bean.XingGeAnalysisBean;
import oms.mmc.liba_name.bean.YinLvContentBean;
import oms.mmc.liba_name.bean.ZiXingJieGouContentBean;
import oms.mmc.liba_name.function.repeat.NameRepeatInputActivity;
import oms.mmc.liba_pay.manager.UnlockManager;
import oms.mmc.liba_pay.ui.NamePayActivity;
import standin.PayRoutes;
import standin.StandInServer;

/** Name analysis with its free-use gate, the report, its poems, and the duplicate-name query. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp-xhdpi")
public class NameAnalysisTest {
    /**
     * Kept so tests can read the request log, not only the pay routes.
     */
    private StandInServer server;
    private PayRoutes pay;

    @Before
    public void pointTheAppAtTheStandInServer() {
        server = StandInServer.start();
        pay = server.routes(PayRoutes.class);
        // Counts start empty and each kind gets one free use; tests that need none set freeUses to
        // 0 before confirming, before the app fetches the counts.
        pay.freeCounts.clear();
        pay.freeUses = 1;
    }

    @After
    public void lockAgain() {
        // The VIP test unlocks everything; without this, later tests in the same process would
        // skip the free-use dialog.
        UnlockManager.getInstance().setAllUnlocked(false);
    }

    /**
     * Screens.perform may return a different activity (after "next"), so the loop reassigns it and
     * each later step acts on the newest screen, with 300 ms idle between steps.
     */
    private static Activity run(Activity activity, String... steps) throws Exception {
        for (String step : steps) {
            activity = Screens.perform(activity, step);
            Screens.idle(300);
        }
        return activity;
    }

    /** Name tab → the given entry, on a fresh start (the free counts are fetched then). */
    private static Activity open(String entry) throws Exception {
        // The 1000 ms idle lets the startup fetches, the free counts among them, finish before the
        // first tap.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(1000);
        return run(main, "back", "tap:" + entry, "next");
    }

    private static Activity confirmAnalysis(String name) throws Exception {
        // Uses the picker's default date and leaves the free-use dialog open over the input
        // activity.
        return run(open("姓名分析"), "type:@CommonUserInfo_etName=" + name, "tap:请选择出生日期", "tap:确定", "tap:开始测名");
    }

    private int freeLeft(String kind) {
        // Reads what is left of the given kind for the user key "0" on the server side.
        return pay.freeCounts.get("0").get(kind);
    }

    @Test
    public void aFreeUseOpensTheReportWithItsSectionsAndIsSpent() throws Exception {
        Activity input = confirmAnalysis("王小明");
        // The dialog text carries the remaining count, 1 with the setup above.
        assertTrue(Screens.visibleTexts(input).contains("[dialog] 姓名测试免费次数还剩1次"));
        NameAnalysisActivity report = (NameAnalysisActivity) run(input, "tap:使用免费次数", "next");
        Screens.idle(1500);

        assertEquals(0, freeLeft("name_analysis"));
        assertTrue(server.requests.contains("POST /qmjm/app/count"));
        List<String> texts = Screens.visibleTexts(report);
        // Both the characters and the pinyin of the given name must be on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("王", "小", "明", "xiǎo", "míng", "综合评分", "字义寓意")));
        List<Class<?>> sections = new ArrayList<>();
        // The report's section beans in display order; only their classes are compared.
        for (Object item : report.getViewModel().analysisListLiveData.getValue()) {
            sections.add(item.getClass());
        }
        // subList end indexes are exclusive: positions 4 to 10 hold the poems, sound, shape,
        // duplicate and three personality sections, and positions 1 to 3 hold the surname
        // explanation and one character bean per given-name character (小 and 明).
        assertEquals(List.of(ShiCiContentListBean.class, YinLvContentBean.class, ZiXingJieGouContentBean.class,
                ChongMingAnalysisBean.class, XingGeAnalysisBean.class, XingGeAnalysisBean.class, XingGeAnalysisBean.class),
                sections.subList(4, 11));
        assertEquals(List.of(NameXingShiJieShiBean.class, HanZiJieXiBean.class, HanZiJieXiBean.class), sections.subList(1, 4));
    }

    @Test
    public void withNoFreeUseLeftTheDialogOffersThePurchase() throws Exception {
        pay.freeUses = 0;
        Activity input = confirmAnalysis("王小明");
        // Requests made from here on are the only ones checked for the count POST below.
        int requests = server.requests.size();
        assertTrue(Screens.visibleTexts(input).contains("[dialog] 姓名测试免费次数还剩0次"));
        run(input, "tap:使用免费次数");
        // At zero the free-use button only shows a toast: no screen opens and no use is reported.
        assertEquals("免费次数已用完", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(input).getNextStartedActivity());
        assertTrue(!server.requests.subList(requests, server.requests.size()).contains("POST /qmjm/app/count"));

        // Confirming again reopens the dialog, and its purchase button carries the analysis
        // product id in the PayParams extra.
        run(input, "tap:开始测名", "tap:无限次使用");
        Intent started = shadowOf(input).getNextStartedActivity();
        assertEquals(NamePayActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(((PayParams) started.getSerializableExtra("com_mmc_pay_intent_params")).getProductString().contains("102430003"));
    }

    @Test
    public void emptyOrNonChineseInputGetsTheTipAndNoDialog() throws Exception {
        // No name typed, then a Latin one: each gets its own toast and neither opens the dialog.
        Activity input = run(open("姓名分析"), "tap:请选择出生日期", "tap:确定", "tap:开始测名");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        run(input, "type:@CommonUserInfo_etName=Tom", "tap:开始测名");
        assertEquals("姓名只能输入汉字", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.visibleTexts(input).stream().noneMatch(t -> t.startsWith("[dialog]")));
    }

    @Test
    public void aVipOpensTheReportWithoutSpendingAFreeUse() throws Exception {
        Activity input = open("姓名分析");
        // Set after the screen opens but before confirming, so the confirm sees the unlocked
        // state.
        UnlockManager.getInstance().setAllUnlocked(true); // as a VIP purchase sets it
        Activity report = run(input, "type:@CommonUserInfo_etName=李思", "tap:请选择出生日期", "tap:确定", "tap:开始测名", "next");
        Screens.idle(1500);
        assertEquals(NameAnalysisActivity.class, report.getClass());
        assertTrue(Screens.visibleTexts(report).contains("思"));
        // The count is untouched because an unlocked confirm skips the dialog and goes straight to
        // the report.
        assertEquals(1, freeLeft("name_analysis"));
    }

    @Test
    public void aNameTheServerHasNoReportForShowsTheEmptyTip() throws Exception {
        // The server has no report for this name, so the report screen shows the empty toast after
        // loading.
        Activity report = run(confirmAnalysis("王小龘"), "tap:使用免费次数", "next");
        Screens.idle(1500);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePoemsCardListsPoemsWithTheNamesCharactersAndOpensOne() throws Exception {
        NameAnalysisActivity report = (NameAnalysisActivity) run(confirmAnalysis("王小明"), "tap:使用免费次数", "next");
        Screens.idle(1500);
        List<Object> items = report.getViewModel().analysisListLiveData.getValue();
        int poems = 0;
        // Finds the poems card's adapter position; if no ShiCiContentListBean were present, get
        // would throw past the end of the list.
        while (!(items.get(poems) instanceof ShiCiContentListBean)) {
            poems++;
        }
        // Scrolling to that position first makes the card bound on screen, so its "more" button
        // can be tapped.
        Activity list = run(report, "scroll:@Analysis_recyclerView=" + poems, "tap:@Name_shicidiangu_more", "next");
        Screens.idle(500);
        assertEquals(VerseListActivity.class, list.getClass());
        List<String> texts = Screens.visibleTexts(list);
        // The list must hold 静夜思 and leave out 江雪.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("静夜思")));
        assertTrue(texts.toString(), texts.stream().noneMatch(t -> t.contains("江雪")));

        // 查看出处 opens the detail screen, which shows the poem's lines.
        Activity detail = run(list, "tap:查看出处", "next");
        Screens.idle(500);
        assertEquals(VerseDecActivity.class, detail.getClass());
        assertTrue(Screens.visibleTexts(detail).toString(), Screens.visibleTexts(detail).stream().anyMatch(t -> t.contains("床前明月光")));
    }

    @Test
    public void theDuplicateNameQueryShowsCountRatioAndRegions() throws Exception {
        // The query takes surname and given name in separate fields; 立即查询 leaves the free-use
        // dialog over NameRepeatInputActivity.
        Activity input = run(open("重名查询"), "type:@CommonUserInfo_etFamilyName=王", "type:@CommonUserInfo_etName=小明",
                "tap:立即查询");
        assertEquals(NameRepeatInputActivity.class, input.getClass());
        Activity result = run(input, "tap:使用免费次数", "next");
        Screens.idle(1500);
        // The query spends from its own "repetition" count, apart from name_analysis.
        assertEquals(0, freeLeft("repetition"));
        List<String> texts = Screens.visibleTexts(result);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("全国与王小明同名同姓的人约有\\d+人")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("男女比例")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("分布最多的省份")));
    }

    @Test
    public void theDuplicateNameQueryWithNoFreeUseOffersThePurchase() throws Exception {
        // At zero, the purchase button is tapped straight from the dialog; the expected product id
        // differs from the analysis one.
        pay.freeUses = 0;
        Activity input = run(open("重名查询"), "type:@CommonUserInfo_etFamilyName=王", "type:@CommonUserInfo_etName=小明",
                "tap:立即查询", "tap:无限次使用");
        Intent started = shadowOf(input).getNextStartedActivity();
        assertEquals(NamePayActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(((PayParams) started.getSerializableExtra("com_mmc_pay_intent_params")).getProductString().contains("102430007"));
    }
}
