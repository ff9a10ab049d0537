// Stand-in for the maker's web SDK (oms.mmc.web.MMCJsCallJavaV2): the object added to web pages as
// "MMCWKEventClient". Plain stand-in like MMCJsCallJava, whose calls it answers the same way.
package oms.mmc.web;

import lib.app.web.PayJsHandler;

public class MMCJsCallJavaV2 extends MMCJsCallJava {

    public MMCJsCallJavaV2(PayJsHandler handler) {
        super(handler);
    }
}
