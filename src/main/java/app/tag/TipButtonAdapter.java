/*
 * Provides one text tag per item for the tip dialog's flow layout, showing each button's title.
 */
package app.tag;

import android.view.View;
import android.widget.TextView;

import com.mmc.core.action.R;
import com.mmc.core.action.model.TipActivityInfo;
import com.mmc.core.action.ui.TipDialogActivity;
import com.mmc.core.action.view.FlowLayout;
import com.mmc.core.action.view.TagAdapter;

import java.util.List;

public class TipButtonAdapter extends TagAdapter {
    public final TipDialogActivity activity;

    public TipButtonAdapter(TipDialogActivity tipDialogActivity, List mVals) {
        super(mVals);
        this.activity = tipDialogActivity;
    }


    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // Items must be TipActivityInfo.DicBtn; any other type throws ClassCastException.
        final TipActivityInfo.DicBtn dicBtn = (TipActivityInfo.DicBtn) o;
        // The view is inflated against the activity's flow layout without attaching, so the
        // parent's layout parameters apply and adding the view is left to the caller.
        TextView textView = (TextView) this.activity.inflater.inflate(R.layout.tv, this.activity.flowLayout, false);
        textView.setText(dicBtn.title);
        return textView;
    }
}
