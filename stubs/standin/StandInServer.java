package standin;

import com.sun.net.httpserver.Headers;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

    /** Every request received, as "METHOD path" lines. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /** One group of the app's paths: answers a request, or null when the path is not one of its own. */
    public interface Routes {
        Object answer(StandInServer server, Request request) throws JSONException;
    }

    /** A request as the routes see it: query and form parameters merged in params. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final String body;
        public final Headers headers;

        Request(String method, String path, Map<String, String> params, String body, Headers headers) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
            this.headers = headers;
        }
    }

    /** Thrown by routes to answer with an error status and {"msg": message}. */
    public static final class Failure extends RuntimeException {
        final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** The groups of paths, one per area of the app. */
    private final List<Routes> routes = Arrays.<Routes>asList(new StartupRoutes(), new LoginRoutes(), new ListRoutes(), new PayRoutes(), new WebRoutes(), new NamingRoutes(), new AnalysisRoutes(), new LegacyPayRoutes(), new LaunchRoutes());

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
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

    /** The routes of the given class, for a test or the start command to read or set their state. */
    public <T extends Routes> T routes(Class<T> type) {
        for (Routes r : routes) {
            if (type.isInstance(r)) {
                return type.cast(r);
            }
        }
        throw new IllegalArgumentException(type.getName());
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
            Object answer = answer(new Request(method, path, q, body, ex.getRequestHeaders()));
            if (answer == null) {
                send(ex, 404, new JSONObject().put("msg", "no such path: " + path).toString());
            } else if (answer instanceof byte[]) {
                send(ex, 200, (byte[]) answer);
            } else {
                send(ex, 200, answer.toString());
            }
        } catch (Failure e) {
            send(ex, e.status, "{\"msg\":" + JSONObject.quote(e.getMessage()) + "}");
        } catch (JSONException | RuntimeException e) {
            send(ex, 500, "{\"msg\":\"" + e + "\"}");
        }
    }

    private Object answer(Request request) throws JSONException {
        for (Routes r : routes) {
            Object answer = r.answer(this, request);
            if (answer != null) {
                return answer;
            }
        }
        return null;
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
        ex.getResponseHeaders().set("Content-Type", (text.startsWith("<!DOCTYPE html>") ? "text/html" : "application/json") + "; charset=utf-8");
        send(ex, code, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
