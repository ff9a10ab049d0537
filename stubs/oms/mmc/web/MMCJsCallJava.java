// Stand-in for the maker's web SDK (oms.mmc.web.MMCJsCallJava): the object added to web pages as
// "lingjiWebApp". Plain stand-in: the maker's page-to-app protocol (pay, login, share) is not known, so it
// exposes no calls; it keeps the handler those calls would go to.
package oms.mmc.web;

import lib.app.web.PayJsHandler;

public class MMCJsCallJava {

    public final PayJsHandler handler;

    public MMCJsCallJava(PayJsHandler handler) {
        this.handler = handler;
    }
}
