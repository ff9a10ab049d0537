/*
 * Click handler that asks the given PayFragment to refresh its data through the static refreshData
 * helper each time the bound view is tapped.
 */
package app.pay2;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final PayFragment fragment;

    public ActionClickListener(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PayFragment.refreshData(fragment);
    }

}
