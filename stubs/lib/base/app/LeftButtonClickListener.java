// Stand-in for the maker's base-UI SDK (lib.base.app.LeftButtonClickListener): the top bar's back button
// closes the activity.
package lib.base.app;

import android.app.Activity;
import android.view.View;

public class LeftButtonClickListener implements View.OnClickListener {

    private final Activity activity;

    public LeftButtonClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
