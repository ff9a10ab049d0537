/*
 * Click handler for the retry action of the channel list's load state. It reloads the fragment's
 * data through the static PayFragment.loadInfo.
 */
package app.pay2;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final PayFragment fragment;

    public RetryClickListener(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PayFragment.loadInfo(fragment);
    }

}
