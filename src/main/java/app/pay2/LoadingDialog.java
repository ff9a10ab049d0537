/*
 * A transparent, non-cancelable dialog that just shows the loading layout. Back presses and
 * outside taps do not close it, so the owner must dismiss it in code.
 */
package app.pay2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.linghit.pay.R;

public class LoadingDialog extends TransparentDialog {
    public LoadingDialog(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pay_dialog_loading, null);
        setContentView(view);
        setCancelable(false);
    }
}
