/*
 * Keeps one process-wide AppConfigHolder, created when InstanceHolder is first loaded, whose
 * public config field is set through the chainable setConfig and read directly.
 */
package app.config;

import lib.app.web.PayJsHandler;

public class AppConfigHolder {
    public PayJsHandler config;

    private AppConfigHolder() {
    }

    public static AppConfigHolder getInstance() {
        return InstanceHolder.instance;
    }

    public AppConfigHolder setConfig(PayJsHandler config) {
        this.config = config;
        return this;
    }

    public static class InstanceHolder {
        public static AppConfigHolder instance = new AppConfigHolder();
    }
}
