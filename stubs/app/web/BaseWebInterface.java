// Stand-in for the maker's web SDK (app.web.BaseWebInterface): the app's info given to web pages; mContext
// is the application the maker SDK was started with (SdkManager.init).
package app.web;

import android.content.Context;

import com.sdk.core.SdkManager;

public abstract class BaseWebInterface {

    protected Context mContext;

    public BaseWebInterface() {
        mContext = SdkManager.getInstance().getApplication();
    }

    public abstract String getAppInfo();
}
