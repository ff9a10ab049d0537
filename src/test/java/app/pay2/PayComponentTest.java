package app.pay2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.linghit.pay.PayActivity;
import com.linghit.pay.model.CouponModel;
import com.linghit.pay.model.PayParams;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import app.pay.launch.PayLauncher;
import oms.mmc.app.WebBrowserActivity;
import oms.mmc.chaofangqiming.Screens;
import oms.mmc.liba_home.main.MainActivity;
import oms.mmc.web.MMCJsCallJava;
import lib.app.web.PayJsHandler;
import pay.api.JsonUtils;
import pay.coupon.CouponListFragment;
import standin.ListRoutes;
import standin.PayRoutes;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The generic pay component, opened from a web page's pay bridge in the SDK's pay activity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PayComponentTest {
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
        server.routes(ListRoutes.class).orders.clear();
        server.routes(PayRoutes.class).coupons.clear();
    }

    private void addCoupon(String code, float least, float save, String expiresAt) throws Exception {
        server.routes(PayRoutes.class).coupons.add(new JSONObject().put("user_id", "u1").put("app_id", "10243")
                .put("code", code).put("name", "满" + (int) least + "减" + (int) save).put("type", "save")
                .put("save", save).put("max_save", save).put("expired_at", expiresAt)
                .put("scope", new JSONObject().put("amount", least).put("coupon_id", "id-" + code)));
    }

    /** A web page's pay call: the bridge starts its pay activity with the pay params of one product. */
    private Activity openPayComponent(String productId) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(300);
        WebBrowserActivity.startWebBrowser(main, "https://user.example/", "", "支付订单");
        WebBrowserActivity web = (WebBrowserActivity) Screens.perform(main, "next");
        WebView view = web.webFragment.webView;
        PayJsHandler bridge = ((MMCJsCallJava) shadowOf(view).getJavascriptInterface("lingjiWebApp")).handler;
        assertEquals(PayActivity.class, bridge.payActClass);
        PayParams params = PayLauncher.INSTANCE.buildPayParams(web, productId);
        params.setUserId("u1");
        params.setProductString(JsonUtils.toJson(params.getProducts()));
        params.setProducts(null);
        bridge.activity.startActivityForResult(new Intent(bridge.activity, bridge.payActClass)
                .putExtra("com_mmc_pay_intent_params", params), 1);
        Activity pay = Screens.perform(web, "next");
        Screens.idle(800);
        return pay;
    }

    @Test
    public void listsProductPriceChannelsAndCouponAndAChannelMakesAnOrderThatStaysUnpaid() throws Exception {
        addCoupon("C1", 5, 3, "2099-01-01 00:00:00");
        Activity pay = openPayComponent("102430002");
        List<String> texts = Screens.visibleTexts(pay);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("流行名字", "原价：¥9.9", "支付宝支付", "已选择：满5减3", "实付：¥6.9")));

        Screens.perform(pay, "tap:确认支付");
        for (int i = 0; i < 30 && !Screens.visibleTexts(pay).contains("[dialog] 支付失败，请重试"); i++) {
            Screens.perform(pay, "wait:1000");
        }
        List<JSONObject> orders = server.routes(ListRoutes.class).orders;
        assertEquals(1, orders.size());
        assertEquals(6.9, orders.get(0).getDouble("amount"), 0.001);
        assertEquals("id-C1", orders.get(0).getString("coupon_id"));
        assertFalse(orders.get(0).getBoolean("is_pay"));
        assertTrue(Screens.visibleTexts(pay).toString(), Screens.visibleTexts(pay).contains("[dialog] 支付失败，请重试"));

        Screens.perform(pay, "tap:取消");
        pay.onBackPressed();
        Screens.idle(100);
        assertTrue(Screens.visibleTexts(pay).contains("[dialog] 确定放弃支付吗？"));
        Screens.perform(pay, "tap:确定");
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals(4, shadowOf(pay).getResultIntent().getIntExtra("pay_status", 0));
        assertFalse(shadowOf(pay).getResultIntent().hasExtra("pay_order_data"));
    }

    @Test
    public void aCouponPickedOnTheCouponPageChangesThePriceAndTheOrder() throws Exception {
        addCoupon("C1", 5, 3, "2098-01-01 00:00:00");
        addCoupon("C2", 9, 5, "2099-01-01 00:00:00");
        addCoupon("C3", 20, 10, "2099-06-01 00:00:00");
        Activity pay = openPayComponent("102430002");
        assertTrue(Screens.visibleTexts(pay).contains("已选择：满5减3"));

        Screens.perform(pay, "tap:已选择：满5减3");
        Intent asked = shadowOf(pay).peekNextStartedActivityForResult().intent;
        FragmentActivity couponPage = (FragmentActivity) Screens.perform(pay, "next");
        Screens.idle(500);
        ListView list = ((CouponListFragment) couponPage.getSupportFragmentManager().findFragmentById(android.R.id.content)).listView;
        assertTrue(Screens.visibleTexts(couponPage).containsAll(Arrays.asList("满5减3", "满9减5", "满20减10")));
        pick(list, "满20减10");
        assertFalse(couponPage.isFinishing());
        pick(list, "满9减5");
        assertTrue(couponPage.isFinishing());
        shadowOf(pay).receiveResult(asked, shadowOf(couponPage).getResultCode(), shadowOf(couponPage).getResultIntent());

        List<String> texts = Screens.visibleTexts(pay);
        assertTrue(texts.toString(), texts.contains("已选择：满9减5") && texts.contains("实付：¥4.9"));
        Screens.perform(pay, "tap:确认支付");
        Screens.idle(800);
        JSONObject order = server.routes(ListRoutes.class).orders.get(0);
        assertEquals(4.9, order.getDouble("amount"), 0.001);
        assertEquals("id-C2", order.getString("coupon_id"));
    }

    private static void pick(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((CouponModel) list.getItemAtPosition(i)).getName())) {
                list.performItemClick(list.getChildAt(i), i, 0);
                return;
            }
        }
        throw new AssertionError("no coupon " + name);
    }
}
