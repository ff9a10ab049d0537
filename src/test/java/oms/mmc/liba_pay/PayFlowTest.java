package oms.mmc.liba_pay;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import oms.mmc.chaofangqiming.Screens;
import oms.mmc.liba_home.main.MainActivity;
import oms.mmc.liba_pay.manager.UnlockManager;
import oms.mmc.liba_pay.ui.NamePayActivity;
import standin.ListRoutes;
import standin.PayRoutes;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The VIP page from the Mine tab, an order through a channel, and the unlock from the records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PayFlowTest {
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
        // Cleared so that buyWithAlipay's check for exactly one order counts only this test's
        // order.
        server.routes(ListRoutes.class).orders.clear();
    }

    @After
    public void restorePrice() throws Exception {
        // The first test changes the VIP product's amount to 58. Restoring 68 keeps that change
        // from leaking into later tests, which expect the default price.
        server.routes(PayRoutes.class).products.get("102430001").put("amount", 68f);
    }

    private Activity openVipPage() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(300);
        Screens.perform(main, "tap:我的");
        Screens.idle(300);
        Screens.perform(main, "tap:开通VIP会员");
        Activity pay = Screens.perform(main, "next");
        Screens.idle(500);
        return pay;
    }

    private JSONObject buyWithAlipay(Activity pay) throws Exception {
        Screens.perform(pay, "tap:@VipBuy_tvBuy");
        Screens.idle(500);
        List<JSONObject> orders = server.routes(ListRoutes.class).orders;
        // Exactly one buy tap must produce exactly one order. The returned JSON is what markPaid
        // and the assertions work on.
        assertEquals(1, orders.size());
        return orders.get(0);
    }

    /** Lets the order polls (four at most, 1.5 s apart) run until the page ends or shows the unpaid result. */
    private static void untilPolled(Activity pay) throws Exception {
        // A bound of 20 waits of 1600 ms gives 32 s of simulated time, far more than four polls
        // 1.5 s apart need. Each wait outlasts one poll interval. The loop ends early once the
        // page is finishing or the failure dialog shows.
        for (int i = 0; i < 20 && !pay.isFinishing() && !Screens.visibleTexts(pay).contains(FAILED); i++) {
            Screens.perform(pay, "wait:1600");
        }
    }

    /**
     * The failure dialog's text as visibleTexts reports it, with the "[dialog] " prefix it gives
     * to texts inside dialogs.
     */
    private static final String FAILED = "[dialog] 支付失败，请重试";

    @Test
    public void vipPageShowsTheServersPriceAndAnUnpaidOrderUnlocksNothing() throws Exception {
        // The server sends the integer 58, and the page shows it formatted as a float, "58.0".
        server.routes(PayRoutes.class).products.get("102430001").put("amount", 58);
        Activity pay = openVipPage();
        assertTrue(pay instanceof NamePayActivity);
        List<String> texts = Screens.visibleTexts(pay);
        assertTrue(texts.toString(), texts.contains("58.0 立即开通"));
        assertTrue(texts.toString(), texts.contains("支付宝支付"));

        JSONObject order = buyWithAlipay(pay);
        assertEquals("102430001", order.getJSONObject("products").getJSONArray("list").getJSONObject(0).getString("id"));
        assertEquals(58, order.getDouble("amount"), 0);
        untilPolled(pay);
        texts = Screens.visibleTexts(pay);
        assertTrue(texts.toString(), texts.contains(FAILED));
        assertFalse(pay.isFinishing());
        // The order was never marked paid, so its is_pay flag stays false after all the polls.
        assertFalse(order.getBoolean("is_pay"));

        // A fresh main activity runs the records sync. Its result, not the pay page, decides the
        // unlock flags checked next.
        Robolectric.buildActivity(MainActivity.class).setup();
        Screens.idle(500);
        assertFalse(UnlockManager.getInstance().getAllUnlocked());
    }

    @Test
    public void aPollThatFindsNoOrderShowsTheFailureInsteadOfCrashing() throws Exception {
        Activity pay = openVipPage();
        buyWithAlipay(pay);
        // Emptying the orders after the buy makes every poll find no order. The page must then
        // show the failure dialog and stay open.
        server.routes(ListRoutes.class).orders.clear();
        untilPolled(pay);
        assertTrue(Screens.visibleTexts(pay).contains(FAILED));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void leavingTheVipPageOnceOffersTheDiscountedProduct() throws Exception {
        Activity pay = openVipPage();
        Screens.perform(pay, "back");
        Screens.idle(300);
        // The first back press does not close the page: the give-up dialog shows instead.
        assertTrue(Screens.visibleTexts(pay).contains("[dialog] 确定要放弃开通会员吗？"));
        assertFalse(pay.isFinishing());
        Screens.perform(pay, "tap:立即使用优惠");
        Screens.idle(500);
        // Accepting the offer switches the page to the discounted product, priced at 48.0.
        assertTrue(Screens.visibleTexts(pay).toString(), Screens.visibleTexts(pay).contains("48.0 立即开通"));
        Screens.perform(pay, "back"); // offered once only
        assertTrue(pay.isFinishing());
    }

    @Test
    public void anOrderMarkedPaidEndsThePageAndTheRecordsSyncUnlocksVip() throws Exception {
        Activity pay = openVipPage();
        JSONObject order = buyWithAlipay(pay);
        Screens.markPaid(order);
        untilPolled(pay);
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        Intent result = shadowOf(pay).getResultIntent();
        // pay_status must be 2. The default of 0 makes a missing extra fail the check.
        assertEquals(2, result.getIntExtra("pay_status", 0));

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(500);
        assertTrue(UnlockManager.getInstance().getAllUnlocked());
        Screens.perform(main, "tap:我的");
        Screens.idle(300);
        // Once VIP is unlocked, the Mine tab no longer offers the VIP entry.
        assertFalse(Screens.visibleTexts(main).contains("开通VIP会员"));
    }

    @Test
    public void aPaidSingleProductUnlocksOnlyItsOwnFlag() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(300);
        // Opens the pay page for product 102430007 directly through PayLauncher, without going
        // through a menu.
        app.pay.launch.PayLauncher.INSTANCE.startPayActivity(main,
                app.pay.launch.PayLauncher.INSTANCE.buildPayParams(main, "102430007"), app.pay.ui.PayBuyFragment.class.getName(), "");
        Activity pay = Screens.perform(main, "next");
        Screens.idle(500);
        List<String> texts = Screens.visibleTexts(pay);
        assertTrue(texts.toString(), texts.contains("¥9.9") && texts.contains("重名查询(不限次数)"));
        Screens.perform(pay, "tap:@CommonToolsPay_tvBuy");
        Screens.idle(500);
        Screens.markPaid(server.routes(ListRoutes.class).orders.get(0));
        untilPolled(pay);

        Robolectric.buildActivity(MainActivity.class).setup();
        Screens.idle(500);
        // Only product 7's flag is set by this purchase, and the all-unlocked flag stays false.
        assertTrue(UnlockManager.getInstance().getUnlockedProduct7());
        assertFalse(UnlockManager.getInstance().getAllUnlocked());
    }
}
