package pay.alipay;

import android.text.TextUtils;

/**
 * The status of an Alipay result string "resultStatus={9000};result={...};memo={...}".
 */
public class PayResult {

    public String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }
}
