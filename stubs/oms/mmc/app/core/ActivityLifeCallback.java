// Stand-in for the maker's base-UI SDK (oms.mmc.app.core.ActivityLifeCallback): activity events a hosting
// activity hands to its page.
package oms.mmc.app.core;

import android.os.Bundle;

public interface ActivityLifeCallback {

    /** True when the page handled the back key itself. */
    boolean onBackPressed();

    void onRestart();

    void onRestoreInstanceState(Bundle savedInstanceState);

    void reloadUrl();
}
