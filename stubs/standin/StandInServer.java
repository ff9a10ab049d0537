package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's servers, which can't be had here: one small HTTP server on loopback that
 * answers the paths the app calls, computing each answer from the request and its own state. start()
 * sets the system property "app.server", through which the OkGo stand-in sends every API host that
 * the code names here (the original host comes along in X-Forwarded-Host).
 */
public final class StandInServer {
    private static StandInServer running;

    private final HttpServer server;
    private final String base;

    /** Online parameters (GET /app/parameter), by name. */
    public final Map<String, String> onlineParams = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The newest app version the version endpoint reports; null: the app is up to date. */
    public volatile String latestVersion;
    /** Devices the debug device check knows. */
    public final Set<String> registeredDevices = Collections.synchronizedSet(new HashSet<>());
    /** Visitor ids issued, by the device's unique id. */
    public final Map<String, String> visitors = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Every request received, as "METHOD path" lines, and the bodies sent to the report path. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    public final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        onlineParams.put("mmc_qpm_open", "1");
    }

    /** Starts the server once per process and points the app's hosts at it. */
    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                running = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("app.server", running.base);
        return running;
    }

    public String getBase() {
        return base;
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
        String body = read(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            q.putAll(parse(body));
        }
        requests.add(method + " " + path);
        try {
            Object answer = answer(method, path, q, body, ex);
            if (answer == null) {
                send(ex, 404, new JSONObject().put("msg", "no such path: " + path).toString());
            } else if (answer instanceof byte[]) {
                send(ex, 200, (byte[]) answer);
            } else {
                send(ex, 200, answer.toString());
            }
        } catch (JSONException | RuntimeException e) {
            send(ex, 500, "{\"msg\":\"" + e + "\"}");
        }
    }

    private Object answer(String method, String path, Map<String, String> q, String body, HttpExchange ex) throws JSONException {
        switch (path) {
            case "/app/parameter":
                return new JSONObject(onlineParams);
            case "/app/version": {
                String latest = latestVersion;
                JSONObject o = new JSONObject();
                if (latest == null || latest.equals(q.get("version"))) {
                    return o.put("isUpdate", 0);
                }
                return o.put("isUpdate", 1).put("isMyself", 1).put("guideType", 0)
                        .put("appVerion", latest).put("appTitle", "发现新版本 " + latest)
                        .put("appContent", "新版本 " + latest + " 已发布").put("appBundle", "oms.mmc.chaofangqiming")
                        .put("appUrl", base + "/download/app-" + latest + ".apk");
            }
            case "/api/check":
                return new JSONObject().put("code", registeredDevices.contains(q.get("device")) ? 1 : 0);
            case "/order_app/ltv/product": {
                String device = ex.getRequestHeaders().getFirst("X-Linghit-App-DeviceId");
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
                reports.add(body);
                return new JSONObject().put("status", 200);
            default:
                if (path.startsWith("/download/")) {
                    return ("apk " + path).getBytes(StandardCharsets.UTF_8);
                }
                return null;
        }
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                out.put(k, v);
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return out;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange ex, int code, String text) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, code, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
