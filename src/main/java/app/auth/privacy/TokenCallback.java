/*
 * Receives the token result as a JSON object plus the int i, which is only logged, and sends
 * exactly one report to sdk under the stored tag. Success needs a non-empty token and resultCode
 * 103000. Every sdk.b report passes 11, a code string and a description. Each also passes an
 * elapsed figure, computed as SystemClock.uptimeMillis() minus sdk.d at the time of the report.
 */
package app.auth.privacy;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.tool.a;
import com.cmic.sso.sdk.auth.TokenListener;

import app.auth.sdk.log.LogHelper;
import android.util.Log;
import support.result.ResultUtils;

import org.json.JSONObject;

/**
 * Turns the carrier token result into one report on sdk: a.c on success, sdk.b with code 2003 on
 * failure, and 1014 if anything throws.
 */
public class TokenCallback implements TokenListener {

    /**
     * Receives every report and supplies the sdk.d value that the elapsed figure is measured from.
     */
    public final a sdk;
    /**
     * Passed unchanged as the second argument of a.c and of every sdk.b call.
     */
    public final String tag;

    /**
     * One try block covers all branches. The catch reports with the exception's simple class name
     * as message and description, for example NullPointerException.
     */
    @Override
    public void onGetTokenComplete(int i, JSONObject response) {
        try {
            // A null response skips parsing and reports outer code 2003 with inner code 1023 and
            // fixed text. Its detail string ends in "null".
            if (response != null) {
                LogHelper.debug("ProcessShanYanLogger", "onGetTokenComplete--jobj="
                        + response.toString() + "_i=" + i);
                // Without a token key, the report uses the fixed code string "2003" instead of the
                // carrier's resultCode.
                if (response.has("token")) {
                    String token = response.optString("token");
                    // optInt yields 0 when resultCode is missing or not numeric. So {"token":"t"}
                    // fails the check below and is reported with code string "0".
                    int resultCode = response.optInt("resultCode");
                    // Both must hold: {"token":"t","resultCode":103000} goes to a.c, while an
                    // empty token or any other code goes to sdk.b.
                    if (!token.isEmpty() && resultCode == 103000) {
                        a.c(sdk, tag, token, "", "1");
                    } else {
                        // Outer and inner codes stay 2003 while the carrier's resultCode is passed
                        // as text. ResultUtils derives the message and description from the
                        // response.
                        sdk.b(2003, tag,
                                ResultUtils.buildResult(2003,
                                        ResultUtils.extractMessage(response),
                                        "getPhoneInfo()" + response.toString()),
                                11,
                                resultCode + "",
                                ResultUtils.extractDescription(response),
                                SystemClock.uptimeMillis() - sdk.d);
                    }
                } else {
                    // 获取失败
                    sdk.b(2003, tag,
                            ResultUtils.buildResult(2003,
                                    ResultUtils.extractMessage(response),
                                    "getPhoneInfo()" + response.toString()),
                            11,
                            "2003",
                            ResultUtils.extractDescription(response),
                            SystemClock.uptimeMillis() - sdk.d);
                }
            } else {
                // 接口返回数据为空
                sdk.b(2003, tag,
                        ResultUtils.buildResult(1023,
                                "SDK获取token失败",
                                "getPhoneInfo()" + (response != null ? response.toString() : null)),
                        11,
                        "2003",
                        "SDK获取token失败",
                        SystemClock.uptimeMillis() - sdk.d);
            }
        } catch (Exception exception) {
            // This also catches exceptions thrown by a.c or sdk.b, so a failing success path can
            // still end up reported as 1014.
            Log.e("ExceptionShanYanTask",
                    "mCMCCAuth--Exception_e=" + exception);
            // The elapsed value is only meaningful if sdk.d was also taken from
            // SystemClock.uptimeMillis().
            sdk.b(1014,
                    tag,
                    ResultUtils.buildResult(1014,
                            exception.getClass().getSimpleName(),
                            "mCMCCAuth--Exception_e=" + exception),
                    11,
                    "1014",
                    exception.getClass().getSimpleName(),
                    SystemClock.uptimeMillis() - sdk.d);
        }
    }

    /**
     * Only stores references; nothing happens until onGetTokenComplete is called.
     */
    public TokenCallback(a sdk, String tag) {
        this.sdk = sdk;
        this.tag = tag;
    }
}
