// Stand-in for the maker's web SDK (oms.mmc.widget.BaseLingJiWebView): a WebView with JavaScript and DOM
// storage on. When the system property "app.server" names a base URL (the stand-in server on loopback),
// a page loaded by URL goes there instead of the host the code names, which travels along in the
// X-Forwarded-Host header (as the OkGo stand-in does for API calls).
package oms.mmc.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.Collections;

public class BaseLingJiWebView extends WebView {

    public BaseLingJiWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BaseLingJiWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    @Override
    public void loadUrl(String url) {
        String server = System.getProperty("app.server");
        Uri from = Uri.parse(url);
        if (server == null || !("http".equals(from.getScheme()) || "https".equals(from.getScheme()))) {
            super.loadUrl(url);
            return;
        }
        Uri to = Uri.parse(server);
        super.loadUrl(from.buildUpon().scheme(to.getScheme()).encodedAuthority(to.getEncodedAuthority()).build().toString(),
                Collections.singletonMap("X-Forwarded-Host", from.getHost()));
    }
}
