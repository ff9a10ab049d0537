/*
 * Bottom-sheet dialog that holds what a share needs: the Activity, the content text, the params, a
 * SharePlatformHelper and the listeners. The click listeners read these public fields directly, so
 * shareContent, shareData, actionListener and moreClickListener must be assigned before the dialog
 * is tapped.
 */
package launch.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.share.dialog.ShareBottomSheetDialog;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mmc.core.share.listener.MMCShareActionListener;
import com.mmc.core.share.utils.SharePlatformHelper;

import java.util.HashMap;

import launch.data.ShareParams;

/**
 * 分享平台设置
 */
public class SharePlatformDialog extends ShareBottomSheetDialog {

    public Activity activity;

    public ImageView closeImageView;
    public RecyclerView platformRecyclerView;

    public String shareContent;
    public ShareParams shareData;
    public View.OnClickListener moreClickListener;

    public MMCShareActionListener actionListener;

    public SharePlatformHelper platformHelper;

    public SharePlatformDialog(Activity ctx) {
        super(ctx);
        activity = ctx;
        platformHelper = new SharePlatformHelper();
    }

    /**
     * Converts ShareSDK callbacks into MMCShareActionListener calls and drops the action code and
     * result map. When no actionListener is set, results are ignored. It is built with the dialog,
     * so the helper gets the same object on every tap.
     */
    public PlatformActionListener platformListener = new PlatformActionListener() {

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> arg2) {
            if (actionListener != null) {
                actionListener.onComplete(platform);
            }
        }

        @Override
        public void onError(Platform platform, int action, Throwable t) {
            if (actionListener != null) {
                actionListener.onError(platform, t);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (actionListener != null) {
                actionListener.onCancel(platform);
            }
        }
    };
}
