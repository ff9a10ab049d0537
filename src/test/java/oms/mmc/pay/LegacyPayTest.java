/*
 * Exercises the legacy pay stack. It checks the MD5 device digest and that a reply signed with a
 * foreign RSA key is refused. It checks that an order saved to the task directory is resent by
 * SaveOrderService. It runs a Google Play purchase through MMCPayController against a billing
 * service that answers unavailable, then feeds it a Play receipt. Callbacks are collected as
 * strings in call order, so the assertions also check how many times each callback fired.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Binder;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import app.pay.Md5Hex;
import app.pay.RsaUtil;
import app.pay.TaskDirectory;
import oms.mmc.chaofangqiming.Screens;
import oms.mmc.liba_pay.manager.UnlockManager;
import oms.mmc.pay.gmpay.GMPayManagerV3;
import oms.mmc.pay.gmpay.GooglePayExtra;
import oms.mmc.pay.service.SaveOrderService;
import pay.gmpay.IabPurchase;
import standin.LegacyPayRoutes;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The legacy pay stack's order signature, the resend of saved orders and the Google Play channel with its receipt. */
@RunWith(RobolectricTestRunner.class)
public class LegacyPayTest {
    private StandInServer server;
    private Application app;

    @Before
    public void startServer() {
        server = StandInServer.start();
        // Cleared so that reports.get(0) in the resend test is the order that test saved.
        server.routes(LegacyPayRoutes.class).reports.clear();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void theDeviceDigestIsMd5AndAReplySignedWithAnotherKeyIsRefused() throws Exception {
        // The MD5 of "abc" in uppercase hex, so Md5Hex must output uppercase.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Hex.encode("abc"));
        byte[] md5 = MessageDigest.getInstance("MD5").digest("设备".getBytes("UTF-8"));
        // Formatting the digest with %032X pads leading zeros to 32 characters. Md5Hex must do the
        // same for UTF-8 input that is not ASCII.
        assertEquals(String.format("%032X", new java.math.BigInteger(1, md5)), Md5Hex.encode("设备"));

        // A freshly generated key pair cannot be the key RsaUtil checks against. A correct
        // SHA1withRSA signature over the GBK bytes must therefore still fail verification.
        KeyPair other = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(other.getPrivate());
        signer.update("{\"orderid\":\"1\"}".getBytes("GBK"));
        assertFalse(RsaUtil.verifySha1Rsa("{\"orderid\":\"1\"}", Base64.getEncoder().encodeToString(signer.sign())));
    }

    @Test
    public void aSavedOrderIsResentByTheServiceAndTheServerReceivesIt() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", "legacy-1");
        // The task file is named after the order id, and its removal is what the loop below waits
        // for.
        File task = new File(new TaskDirectory(app).dir, "legacy-1");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(task))) {
            out.writeObject(new OrderTask("https://order.legacy-pay.example/order/report", "post", params));
        }
        SaveOrderService.start(app);
        // Robolectric only records a started service, so the test builds the service from that
        // intent and calls onStartCommand itself, with start id 1.
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(SaveOrderService.class, started).create().get().onStartCommand(started, 0, 1);
        // Polls for up to 300 × 20 ms, which is 6 s, for the service to delete the file once the
        // order is resent.
        for (int i = 0; i < 300 && task.exists(); i++) {
            Screens.idle(20);
        }
        assertFalse(task.exists());
        assertEquals("legacy-1", server.routes(LegacyPayRoutes.class).reports.get(0).get("orderid"));
    }

    @Test
    public void googlePlayAnswersUnpaidTheOrderFailsAndNothingIsUnlocked() throws Exception {
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        // The package's metaData can be null, so a new Bundle is created before GM_KEY is added.
        info.metaData = info.metaData == null ? new Bundle() : info.metaData;
        info.metaData.putString("GM_KEY", "play-public-key");
        // A device with Play's billing service, whose stand-in answers BILLING_UNAVAILABLE (3).
        ComponentName play = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(play);
        // The service is registered with its BIND action and bound to a plain Binder, so
        // GMPayManagerV3 finds and connects to a billing service.
        shadowOf(app.getPackageManager()).addIntentFilterForService(play, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        shadowOf(app).setComponentNameAndServiceForBindService(play, new Binder());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> heard = new ArrayList<>();
        MMCPayController controller = new MMCPayController(activity, new MMCPayController.OnOrderResult() {
            public void onPaySuccessed(String productId, String serverId, MMCPayController.ServiceContent c) { heard.add("paid:" + productId); }
            public void onPayFailture(String productId, String serverId, MMCPayController.ServiceContent c) { heard.add("failed:" + productId); }
            public void onPayCancel(String productId, String serverId, MMCPayController.ServiceContent c) { heard.add("cancel:" + productId); }
        });
        controller.payParams = new PayIntentParams();
        controller.payParams.productid = "vip";
        controller.gmPayManager = new GMPayManagerV3(activity, new String[] {"vip"}, null, null, controller.gmListener, null);
        // Gives the billing bind time to complete before the purchase starts.
        Screens.idle(100);
        MMCPayController.startGooglePurchase(controller, activity, controller.gmPayManager, 1, "vip",
                new GooglePayExtra("vip", "s1", "o1", new MMCPayController.ServiceContent(1, "{}")));
        Screens.idle(100);

        // Exactly one callback, a failure for "vip". No paid or cancel callback fires.
        assertEquals("[failed:vip]", heard.toString());
        assertEquals(activity.getString(oms.mmc.R.string.com_mmc_pay_gm_error_code_3), ShadowToast.getTextOfLatestToast());

        // A Play receipt reaches the controller, which reports it; the order server refuses it.
        controller.payParams.onLineOrderId = "o1";
        controller.gmPayManager.notifyPaySuccess(new IabPurchase("inapp", "{\"orderId\":\"o1\",\"purchaseToken\":\"t1\"}", "sign"));
        Screens.idle(100);
        // The refused report adds a second failure, and no paid callback ever arrives.
        assertEquals("[failed:vip, failed:vip]", heard.toString());
        assertFalse(UnlockManager.getInstance().getAllUnlocked());
    }
}
