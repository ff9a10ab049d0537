// Stand-in for the maker's web SDK (common.lib.browser.web.js.WebJsControl): keeps the app's web-page config.
package common.lib.browser.web.js;

import app.web.BaseWebInterface;

public class WebJsControl {

    private static final WebJsControl INSTANCE = new WebJsControl();

    private BaseWebInterface config;

    public static WebJsControl getInstance() {
        return INSTANCE;
    }

    public void setConfig(BaseWebInterface config) {
        this.config = config;
    }

    public BaseWebInterface getConfig() {
        return config;
    }
}
