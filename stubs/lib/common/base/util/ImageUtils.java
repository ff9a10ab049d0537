package lib.common.base.util;

import android.content.Context;
import android.widget.Toast;

import com.linghit.pay.model.CouponModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the maker's pay-statistics helper (its "prism" analytics SDK, not to be had here):
 * events and pay/order reports are kept in memory; the toasts are real.
 */
public final class ImageUtils {
    /** Every tracked event and report, as "name|label" lines, oldest first. */
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static boolean released;

    private ImageUtils() {
    }

    public static void trackEvent(String event, String label) {
        EVENTS.add(event + "|" + label);
    }

    public static void showToast(Context context, int resId) {
        if (context != null) Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        if (context != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String text) {
        showToast(context, text);
    }

    /** The analytics SDK is neither offline nor in debug mode here. */
    public static boolean isPrismOfflineOrDebug() {
        return false;
    }

    /** Ready until released. */
    public static boolean isSdkReady() {
        return !released;
    }

    public static void release() {
        released = true;
    }

    public static void reportPayResult(String orderId, String subject, String amount, String channelMark, boolean success,
                                       String moduleTitle, CouponModel coupon, String discount) {
        EVENTS.add("pay_result|" + orderId + "|" + channelMark + "|" + success);
    }

    public static void reportOrder(String orderId, String subject, String amount, String moduleTitle, CouponModel coupon,
                                   String discount) {
        EVENTS.add("order|" + orderId + "|" + amount);
    }

    public static void onCouponPaid(Context context, CouponModel coupon, String text) {
        EVENTS.add("coupon_paid|" + coupon.getCode() + "|" + text);
    }

    public static void reportCouponUsed(Context context, CouponModel coupon, String text) {
        EVENTS.add("coupon_used|" + coupon.getCode() + "|" + text);
    }
}
