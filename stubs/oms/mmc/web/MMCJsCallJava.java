// Stand-in for the maker's web SDK (oms.mmc.web.MMCJsCallJava): the object added to web pages as
// "lingjiWebApp". Plain stand-in: of the maker's page-to-app protocol it answers the app's info (the config
// the app gives WebJsControl); pay, login and share calls from a page are not known and not offered.
package oms.mmc.web;

import android.webkit.JavascriptInterface;

import app.web.BaseWebInterface;
import common.lib.browser.web.js.WebJsControl;
import lib.app.web.PayJsHandler;

public class MMCJsCallJava {

    public final PayJsHandler handler;

    public MMCJsCallJava(PayJsHandler handler) {
        this.handler = handler;
    }

    /** The app's info as JSON, as the app's web config gives it; "{}" when the app gave none. */
    @JavascriptInterface
    public String getAppInfo() {
        BaseWebInterface config = WebJsControl.getInstance().getConfig();
        return config == null ? "{}" : config.getAppInfo();
    }
}
