/*
 * Handles a tap on a platform in the share dialog. The item at that position in the adapter's list
 * is passed to SharePlatformHelper, together with the dialog's content, params and
 * platformListener. When the helper returns a Platform, actionListener receives onStartShare, so
 * it must be set. The dialog is dismissed in either case.
 */
package launch.ui;

import android.view.View;

import cn.sharesdk.framework.Platform;

import com.mmc.core.share.adapter.SharePlatformChooseAdapter;

import launch.data.SharePlatformItem;

/**
 * 分享点击事件
 */
public class SharePlatformClickListener implements SharePlatformChooseAdapter.OnItemClickListener {

    public final SharePlatformDialog dialog;
    public final SharePlatformChooseAdapter adapter;

    public SharePlatformClickListener(SharePlatformDialog dialog, SharePlatformChooseAdapter adapter) {
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        SharePlatformItem item = adapter.platformItems.get(position);
        Platform platform = dialog.platformHelper.handleSharePlatformOnClick(dialog.activity, item, dialog.shareContent, dialog.shareData, dialog.platformListener);
        if (null != platform) {
            dialog.actionListener.onStartShare(platform);
        }
        dialog.dismiss();
    }
}
