/*
 * Shows the given message as a long Toast through the manager's context when run; Toast needs a
 * thread with a Looper, such as the main thread.
 */
package pay.gmpay;

import android.widget.Toast;

import oms.mmc.pay.gmpay.GMPayManagerV3;

public class ShowToastRunnable implements Runnable {

    public final GMPayManagerV3 manager;
    public final String message;

    public ShowToastRunnable(final GMPayManagerV3 manager, final String message) {
        this.manager = manager;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.manager.context, message, Toast.LENGTH_LONG).show();
    }
}
