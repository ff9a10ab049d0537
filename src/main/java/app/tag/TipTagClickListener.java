/*
 * When a tag is clicked, runs that button's action through the shared ShareManager, then closes
 * the tip activity.
 */
package app.tag;

import android.view.View;

import com.mmc.core.action.model.TipActivityInfo;
import com.mmc.core.action.ui.TipDialogActivity;
import com.mmc.core.action.view.FlowLayout;
import com.mmc.core.action.view.TagFlowLayout;

import app.core.module.action.manager.ShareManager;

public class TipTagClickListener implements TagFlowLayout.OnTagClickListener {

    public final TipDialogActivity activity;

    public TipTagClickListener(TipDialogActivity tipDialogActivity) {
        this.activity = tipDialogActivity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The position indexes the activity's list of tip buttons.
        final TipActivityInfo.DicBtn dicBtn = this.activity.tipInfo.button.get(position);
        // The shared manager is created on first use.
        if (ShareManager.instance == null) {
            ShareManager.instance = new ShareManager();
        }
        ShareManager manager = ShareManager.instance;
        manager.setFlag(true);
        // The action gets the application context, which stays valid after the activity finishes
        // on the next line.
        manager.start(activity.getApplicationContext(), dicBtn.action, dicBtn.actioncontent);
        this.activity.finish();
        // Returning true marks the click as handled.
        return true;
    }
}
