/*
 * Passes a tap on the "more" platform item to the dialog's moreClickListener and then dismisses
 * the dialog. The position is ignored, and moreClickListener must be set before this runs.
 */
package launch.ui;

import android.view.View;

import com.mmc.core.share.adapter.ShareMoreDecorateAdapter;

/**
 * 更多分享
 */
public class MoreItemClickListener implements ShareMoreDecorateAdapter.OnClickMorePlatformItemListener {

    public final SharePlatformDialog dialog;

    public MoreItemClickListener(SharePlatformDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClickMorePlatformClick(View v, int position) {
        dialog.moreClickListener.onClick(v);
        dialog.dismiss();
    }
}
