/*
 * Opens OrderListActivity against the server's order list and checks three things: the empty
 * state, that only an order marked paid is listed, and that recreating the activity keeps a single
 * fragment. The orders are cleared before each test so orders from earlier tests do not show.
 */
package oms.mmc.liba_home.order;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.util.AppUtils;
import oms.mmc.chaofangqiming.Screens;
import standin.ListRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    private ListRoutes routes;

    @Before
    public void setUp() {
        routes = StandInServer.start().routes(ListRoutes.class);
        routes.orders.clear();
    }

    private static List<String> openOrders() throws Exception {
        Activity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // 800 ms lets the order request finish and the list fill before its texts are read.
        Screens.idle(800);
        return Screens.visibleTexts(activity);
    }

    @Test
    public void aNewUserHasNoOrders() throws Exception {
        List<String> texts = openOrders();
        assertTrue(texts.toString(), texts.contains("暂无数据"));
    }

    @Test
    public void showsTheOrderMarkedPaidButNotAnUnpaidOne() throws Exception {
        String device = AppUtils.getDeviceId(RuntimeEnvironment.getApplication());
        // Both orders use the device id the app reports, so only markPaid on the first one
        // separates the order that should be listed from the one that should not.
        JSONObject paid = routes.addOrder(device, "", "宝宝小名", "102430006");
        JSONObject unpaid = routes.addOrder(device, "", "热门名字", "102430002");
        Screens.markPaid(paid);

        String texts = openOrders().toString();
        assertTrue(texts, texts.contains(paid.getString("order_id")) && texts.contains("宝宝小名"));
        // Seeing the empty-state text would also mean the paid order was dropped, so it is checked
        // together with the unpaid id.
        assertFalse(texts, texts.contains(unpaid.getString("order_id")) || texts.contains("暂无数据"));
    }

    @Test
    public void aRecreatedOrderListHoldsOneList() throws Exception {
        ActivityController<OrderListActivity> controller = Robolectric.buildActivity(OrderListActivity.class).setup();
        Screens.idle(800);
        // Recreating restores fragments from saved state, so a count of 1 shows the activity did
        // not add a new list on top of the restored one.
        controller.recreate();
        Screens.idle(800);
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }
}
