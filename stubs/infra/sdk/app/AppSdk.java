// Stand-in for the maker's app SDK (infra.sdk.app.AppSdk): the app's settings for the start-up work (app id
// from the SDK config set in SdkManager; no automatic update download; launch images on).
package infra.sdk.app;

import com.sdk.core.SdkConfig;
import com.sdk.core.SdkManager;

public class AppSdk {

    public static class Config {
        private final String appId;
        private final boolean autoUpdate;

        public Config(String appId, boolean autoUpdate) {
            this.appId = appId;
            this.autoUpdate = autoUpdate;
        }

        public String getAppId() {
            return appId;
        }

        public boolean getAutoUpdate() {
            return autoUpdate;
        }
    }

    private static final AppSdk INSTANCE = new AppSdk();

    public static AppSdk getInstance() {
        return INSTANCE;
    }

    /** Null until the app has set its SDK config. */
    public Config getConfig() {
        SdkConfig sdkConfig = SdkManager.getInstance().getConfig();
        return sdkConfig == null ? null : new Config(sdkConfig.getAppId(), false);
    }

    public boolean isLaunchImageEnabled() {
        return true;
    }
}
