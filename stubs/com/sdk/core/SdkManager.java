// Stand-in for the maker's core SDK (com.sdk.core): holds the SDK config and the application it was started with.
package com.sdk.core;

import android.app.Application;

public class SdkManager {

    private static final SdkManager INSTANCE = new SdkManager();

    private SdkConfig config;
    private Application application;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(SdkConfig config) {
        this.config = config;
    }

    public SdkConfig getConfig() {
        return config;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
