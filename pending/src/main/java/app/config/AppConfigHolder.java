package app.config;

import app.common.AppConfig;

public class AppConfigHolder {
    public AppConfig config;

    private AppConfigHolder() {
    }

    public static AppConfigHolder getInstance() {
        return InstanceHolder.instance;
    }

    public AppConfigHolder setConfig(AppConfig config) {
        this.config = config;
        return this;
    }

    /**
     * Created when this holder class is first used; class initialization runs only once.
     */
    public static class InstanceHolder {
        public static AppConfigHolder instance = new AppConfigHolder();
    }
}
