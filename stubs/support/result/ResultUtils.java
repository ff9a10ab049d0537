package support.result;

import org.json.JSONObject;

/**
 * Stand-in for the one-tap login module's result helpers: builds the result JSON string reported
 * to the login listener and reads the carrier's message from a token response.
 */
public class ResultUtils {
    public static String buildResult(int code, String message, String detail) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", code);
            object.put("message", message);
            object.put("innerDesc", detail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public static String extractMessage(JSONObject response) {
        return response == null ? "" : response.optString("resultDesc", response.optString("desc"));
    }

    public static String extractDescription(JSONObject response) {
        return response == null ? "" : response.optString("desc", response.optString("resultDesc"));
    }
}
