package standin;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server: the legacy pay SDK's order server, as far as the app's code reaches it.
 * SaveOrderService resends the order reports the SDK saved as task files (URL, method, form parameters);
 * POST /order/report keeps each report and answers {"status":1,"content":<its orderid>}, which the
 * service takes as sent.
 */
public final class LegacyPayRoutes implements StandInServer.Routes {
    /** The order reports received, as their form parameters. */
    public final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());

    @Override
    public Object answer(StandInServer server, StandInServer.Request r) throws JSONException {
        if (!"/order/report".equals(r.path)) {
            return null;
        }
        if (!"POST".equals(r.method)) {
            throw new StandInServer.Failure(405, "POST only");
        }
        reports.add(r.params);
        return new JSONObject().put("status", 1).put("content", r.params.get("orderid"));
    }
}
