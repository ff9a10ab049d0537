// Stand-in for the maker's legacy pay SDK (oms.mmc.pay.MMCPayActivity). Plain billing stand-in: nothing can
// be paid, so it closes at once with RESULT_CANCELED (unpaid).
package oms.mmc.pay;

import android.app.Activity;
import android.os.Bundle;

public class MMCPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
