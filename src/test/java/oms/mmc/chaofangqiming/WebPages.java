package oms.mmc.chaofangqiming;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for web pages, as Robolectric's WebView neither fetches nor runs JavaScript: fetches the
 * URL the app asked a WebView to load (with the headers it gave), reports the load to the app's client
 * (page finished, or the error), and does the bridge calls the page's script makes (window.NAME.method()),
 * calling the app's @JavascriptInterface objects. The lines read: "[web] text", "[bridge] call → answer".
 */
public final class WebPages {
    private static final Map<WebView, String> pages = new WeakHashMap<>();
    private static final Map<WebView, Map<String, String>> headers = new WeakHashMap<>();
    private static final Map<WebView, String> loaded = new WeakHashMap<>();
    private static final Map<WebView, List<String>> lines = new WeakHashMap<>();
    private static final Pattern CALL = Pattern.compile("window\\.(\\w+)\\.(\\w+)\\(\\)");

    private WebPages() {
    }

    /** Loads the page the WebView was last asked for (once per load or reload) and returns what it shows. */
    public static List<String> show(WebView view) {
        ShadowWebView shadow = shadowOf(view);
        if (shadow.getLastLoadedUrl() != null && shadow.getLastLoadedUrl().startsWith("http")) {
            pages.put(view, shadow.getLastLoadedUrl());
            headers.put(view, shadow.getLastAdditionalHttpHeaders());
        }
        String url = pages.get(view);
        String key = url + "#" + shadow.getReloadInvocations();
        if (url != null && !key.equals(loaded.get(view))) {
            loaded.put(view, key);
            lines.put(view, load(view, shadow, url));
        }
        List<String> out = lines.get(view);
        return out == null ? new ArrayList<>() : out;
    }

    private static List<String> load(WebView view, ShadowWebView shadow, String url) {
        List<String> out = new ArrayList<>();
        String html;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            Map<String, String> given = headers.get(view);
            if (given != null) {
                for (Map.Entry<String, String> h : given.entrySet()) {
                    c.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            if (c.getResponseCode() != 200) {
                throw new java.io.IOException("HTTP " + c.getResponseCode());
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    b.write(buf, 0, n);
                }
                html = b.toString(StandardCharsets.UTF_8.name());
            }
        } catch (Exception e) {
            shadow.getWebViewClient().onReceivedError(view, -2, e.toString(), url);
            out.add("[web] failed: " + url + " (" + e + ")");
            return out;
        }
        shadow.performSuccessfulPageLoadClientCallbacks();
        out.add("[web] " + url);
        for (String t : html.replaceAll("(?s)<script.*?</script>|<title.*?</title>", "").split("<[^>]*>")) {
            if (!t.trim().isEmpty()) {
                out.add("[web] " + t.trim());
            }
        }
        Matcher m = CALL.matcher(html);
        while (m.find()) {
            out.add("[bridge] " + m.group(1) + "." + m.group(2) + "() → " + call(shadow.getJavascriptInterface(m.group(1)), m.group(2)));
        }
        return out;
    }

    private static String call(Object bridge, String method) {
        if (bridge == null) {
            return "(no such object)";
        }
        try {
            Method m = bridge.getClass().getMethod(method);
            return m.isAnnotationPresent(JavascriptInterface.class) ? String.valueOf(m.invoke(bridge)) : "(not callable from a page)";
        } catch (Exception e) {
            return "(" + e + ")";
        }
    }
}
