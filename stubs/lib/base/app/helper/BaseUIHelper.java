// Stand-in for the maker's base-UI SDK (lib.base.app.helper.BaseUIHelper): gives a page its application and
// version helper.
package lib.base.app.helper;

import android.app.Activity;

import lib.base.version.VersionHelper;
import oms.mmc.app.MMCApplication;

public class BaseUIHelper {

    public Activity activity;

    public MMCApplication getMMCApplication() {
        return (MMCApplication) activity.getApplication();
    }

    public VersionHelper getVersionHelper() {
        return getMMCApplication().versionHelper;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
