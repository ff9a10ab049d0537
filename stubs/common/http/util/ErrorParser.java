package common.http.util;

import android.text.TextUtils;

import com.lzy.okgo.model.Response;

import org.json.JSONObject;

/**
 * Stand-in for the maker login SDK's server-error parser (also imported as
 * http.exception.ErrorParser, lib.request.core.util.ErrorParser and http.util.ErrorHelper): the
 * "msg" or "message" of the JSON error body, else the failure's own message.
 */
public class ErrorParser {
    public static HttpError parse(Response<String> response) {
        String message = null;
        if (response != null) {
            String body = response.body();
            if (body == null && response.getRawResponse() != null) {
                try {
                    body = response.getRawResponse().peekBody(Long.MAX_VALUE).string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(body)) {
                try {
                    JSONObject object = new JSONObject(body);
                    message = object.optString("msg", object.optString("message", null));
                } catch (Exception ignored) {
                    // not a JSON body
                }
            }
            if (TextUtils.isEmpty(message) && response.getException() != null) {
                message = response.getException().getMessage();
            }
        }
        return new HttpError(response == null ? -1 : response.code(), TextUtils.isEmpty(message) ? "请求失败，请稍后重试" : message);
    }

    public static class HttpError {
        public final int code;
        public final String message;

        public HttpError(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
