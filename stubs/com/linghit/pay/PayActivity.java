// Stand-in for the maker's pay SDK (com.linghit.pay.PayActivity). Plain billing stand-in: nothing can be
// paid here, so it closes at once with RESULT_CANCELED (unpaid).
package com.linghit.pay;

import android.app.Activity;
import android.os.Bundle;

public class PayActivity extends Activity {

    /** True once the user confirmed leaving the pay page. */
    public boolean exitConfirmed;

    public static void setExitChoice(PayActivity activity, boolean confirmed) {
        activity.exitConfirmed = confirmed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }

    public Activity getActivity() {
        return this;
    }
}
