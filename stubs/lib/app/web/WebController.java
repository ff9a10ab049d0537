// Stand-in for the maker's web SDK (lib.app.web.WebController): a WebView with its settings and context.
package lib.app.web;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import oms.mmc.web.MMCWebChromeClient;

public class WebController {

    public final WebView webView;
    public final WebSettings settings;
    public final Context context;
    public MMCWebChromeClient chromeClient;

    public WebController(WebView webView) {
        this.webView = webView;
        this.settings = webView.getSettings();
        this.context = webView.getContext();
    }
}
