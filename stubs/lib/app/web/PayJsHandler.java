// Stand-in for the maker's web SDK (lib.app.web.PayJsHandler): what a web page's pay call needs - the
// activity, its pay activity class, the WebView and the page's params.
package lib.app.web;

import android.app.Activity;
import android.webkit.WebView;

import oms.mmc.web.WebIntentParams;

public class PayJsHandler {

    public Activity activity;
    public Class payActClass;
    public WebView webView;
    public WebIntentParams intentParams;

    public PayJsHandler(Activity activity, Class payActClass, WebView webView, WebIntentParams intentParams) {
        this.activity = activity;
        this.payActClass = payActClass;
        this.webView = webView;
        this.intentParams = intentParams;
    }
}
