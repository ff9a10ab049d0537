package standin;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in server: the paths the app calls at start (online parameters, version check,
 * device check, LTV product, visitor report, push token, order ping) and the report upload.
 */
public final class StartupRoutes implements StandInServer.Routes {
    /** Online parameters (GET /app/parameter), by name. */
    public final Map<String, String> onlineParams = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The newest app version the version endpoint reports (system property standin.latestVersion at start);
     *  null or not newer than the asking app's: it is up to date. */
    public volatile String latestVersion = System.getProperty("standin.latestVersion");
    /** Devices the debug device check knows. */
    public final Set<String> registeredDevices = Collections.synchronizedSet(new HashSet<>());
    /** Visitor ids issued, by the device's unique id. */
    public final Map<String, String> visitors = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The bodies sent to the report path. */
    public final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    public StartupRoutes() {
        onlineParams.put("mmc_qpm_open", "start、net、crash、anr");
    }

    @Override
    public Object answer(StandInServer server, StandInServer.Request r) throws JSONException {
        Map<String, String> q = r.params;
        switch (r.path) {
            case "/app/parameter":
                return new JSONObject(onlineParams);
            case "/app/version": {
                String latest = latestVersion;
                JSONObject o = new JSONObject();
                if (latest == null || compareVersions(latest, q.get("version")) <= 0) {
                    return o.put("isUpdate", 0);
                }
                return o.put("isUpdate", 1).put("isMyself", 1).put("guideType", 0)
                        .put("appVerion", latest).put("appTitle", "发现新版本 " + latest)
                        .put("appContent", "新版本 " + latest + " 已发布").put("appBundle", "oms.mmc.chaofangqiming")
                        .put("appUrl", server.getBase() + "/download/app-" + latest + ".apk");
            }
            case "/api/check":
                return new JSONObject().put("code", registeredDevices.contains(q.get("device")) ? 1 : 0);
            case "/order_app/ltv/product": {
                String device = r.headers.getFirst("X-Linghit-App-DeviceId");
                return new JSONObject().put("id", "ltv-" + Integer.toHexString(String.valueOf(device).hashCode()));
            }
            case "/auth/user/visitor/report": {
                String unique = q.get("unique_id");
                String id;
                synchronized (visitors) {
                    id = visitors.get(unique);
                    if (id == null) {
                        id = "visitor-" + (visitors.size() + 1);
                        visitors.put(unique, id);
                    }
                }
                return new JSONObject().put("data", new JSONObject().put("user_id", id));
            }
            case "/auth/push/collect":
            case "/auth/order":
                return new JSONObject().put("code", 0);
            case "/upload/data":
                reports.add(r.body);
                return new JSONObject().put("status", 200);
            default:
                if (r.path.startsWith("/download/")) {
                    return ("apk " + r.path).getBytes(StandardCharsets.UTF_8);
                }
                return null;
        }
    }

    /** Compares dotted version names number by number ("1.10.0" after "1.9.2"); a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(part(x, i), part(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
