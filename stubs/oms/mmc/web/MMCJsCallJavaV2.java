// Stand-in for the maker's web SDK (oms.mmc.web.MMCJsCallJavaV2): the object added to web pages as
// "MMCWKEventClient". Plain stand-in like MMCJsCallJava: it keeps the handler and exposes no calls.
package oms.mmc.web;

import lib.app.web.PayJsHandler;

public class MMCJsCallJavaV2 {

    public final PayJsHandler handler;

    public MMCJsCallJavaV2(PayJsHandler handler) {
        this.handler = handler;
    }
}
