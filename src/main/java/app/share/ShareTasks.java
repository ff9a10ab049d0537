/*
 * Prepares the share image off the UI thread, then either shares straight to one chosen platform
 * or opens the platform chooser dialog. onPreExecute captures the given view on the UI thread,
 * doInBackground turns the share parameters into an image file path, and onPostExecute hands that
 * path to the platform helper or to the dialog. The task's own fields carry the parameters, not
 * the execute arguments.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;

import com.mmc.core.share.R;
import com.mmc.core.share.constant.MMCShareConstant;
import com.mmc.core.share.listener.MMCShareActionListener;
import com.mmc.core.share.utils.SharePlatformHelper;

import app.media.common.util.ImageUtils;
import launch.data.ShareParams;
import launch.data.SharePlatformItem;
import launch.ui.SharePlatformDialog;
import app.pay2.PayManager;

import java.io.File;

public class ShareTasks {

    public static class ShareImageTask extends AsyncTask<ShareParams, Integer, String> {

        //activity对象
        public Activity activity;
        //分享平台
        public MMCShareConstant.PlatformType platformType;

        //分享参数对象
        public ShareParams shareParams;
        //分享dialog
        public SharePlatformDialog shareDialog;
        //分享监听器
        public MMCShareActionListener listener;
        //在UI线程中截取的view图像
        private Bitmap viewBitmap;

        public ShareImageTask(Activity activity, MMCShareConstant.PlatformType score2DearPlatform, SharePlatformDialog shareDialog, MMCShareActionListener shareActionListener, ShareParams params) {
            this.activity = activity;
            this.platformType = score2DearPlatform;
            this.shareParams = params;
            this.shareDialog = shareDialog;
            this.listener = shareActionListener;
        }

        @Override
        public String doInBackground(ShareParams... params) {
            // Written only by onPreExecute and read here; it is null when there is no view or the
            // capture failed.
            String path = null;
            ShareParams shareParams_ = this.shareParams;
            if (shareParams_ == null) {
                return path;
            }
            Context context = this.activity;
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
            // The logo is saved first so there is a fallback path; if that save fails, the
            // fallback is null.
            File tempLogoImage = ImageUtils.saveTempBitmap(context, bitmap);
            path = tempLogoImage != null ? tempLogoImage.getAbsolutePath() : null;

            // Sources are tried in this order: an explicit image path, the captured view, the
            // supplied bitmap, the drawable resource, and finally the logo.
            if (!TextUtils.isEmpty(shareParams_.imagePath)) {
                path = shareParams_.imagePath;
                return path;
            }
            View view = shareParams_.view;
            if (null != view) {
                try {
                    Bitmap cacheBitmap = this.viewBitmap;
                    // The view is captured in onPreExecute; a failed capture falls back to the logo.
                    if (null == cacheBitmap) {
                        return path;
                    }
                    // If saving the capture returns null, the search goes on to the bitmap and
                    // resource sources instead of stopping at the logo.
                    File file = ImageUtils.saveTempBitmap(context, cacheBitmap);
                    if (null != file) {
                        return file.getAbsolutePath();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    // a failed capture falls back to the logo image
                    return path;
                }
            }

            Bitmap bitmapTmp = shareParams_.bitmap;
            if (null != bitmapTmp) {
                File file = ImageUtils.saveTempBitmap(context, bitmapTmp);
                if (null != file) {
                    return file.getAbsolutePath();
                }
            }

            // A value of zero means no resource, and a resource whose saved file is null also
            // leaves the logo path in place.
            int drawableResId = shareParams_.imageResId;
            if (drawableResId != 0) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), drawableResId);
                File file = ImageUtils.saveTempBitmap(context, bitmap);
                if (file != null) {
                    path = file.getAbsolutePath();
                }
            }
            return path;
        }

        @Override
        public void onPostExecute(final String imagePath) {
            // Nothing is shared or shown once the activity is no longer usable after the
            // background work.
            if (PayManager.isContextInvalid(activity)) {
                return;
            }
            // With a platform chosen, the share goes straight to it and SDK callbacks reach the
            // listener through a ShareCallbackAdapter. With no platform, the chooser dialog is
            // filled in and shown, and its "more" entry saves this same image.
            if (this.platformType != null) {
                SharePlatformHelper sharePlatformHelper = new SharePlatformHelper();
                SharePlatformItem sharePlatformItem = new SharePlatformItem();
                sharePlatformItem.platformType = this.platformType;
                Platform platform = sharePlatformHelper.handleSharePlatformOnClick(this.activity,
                        sharePlatformItem, imagePath, shareParams, new ShareCallbackAdapter(this));
                // 平台自己的分享

                if (platform == null) {
                    return;
                }
                // This path needs a non-null listener. A null platform means nothing was started,
                // so no start event is sent.
                this.listener.onStartShare(platform);
            } else {
                View.OnClickListener clickListener = new ShareImageClickListener(this, imagePath);
                SharePlatformDialog sharePlatformDialog = this.shareDialog;
                sharePlatformDialog.shareContent = imagePath;
                sharePlatformDialog.shareData = this.shareParams;
                sharePlatformDialog.actionListener = listener;
                sharePlatformDialog.moreClickListener = clickListener;
                sharePlatformDialog.show();
            }
        }

        @Override
        public void onPreExecute() {
            ShareParams shareParams_ = this.shareParams;
            // The view is captured only when doInBackground would use it: parameters present, no
            // explicit image path, and a view given.
            if (shareParams_ == null || !TextUtils.isEmpty(shareParams_.imagePath) || shareParams_.view == null) {
                return;
            }
            View view = shareParams_.view;
            try {
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                // Drawing runs on the UI thread, so the capture happens here. With no drawing
                // cache, the view is drawn into a new bitmap of its current size; otherwise the
                // cache is copied so the result no longer depends on the view's cache. A zero-size
                // view makes createBitmap throw, which is caught and leaves viewBitmap null.
                Bitmap cacheBitmap = view.getDrawingCache();
                if (null == cacheBitmap) {
                    cacheBitmap = Bitmap.createBitmap(
                            view.getWidth(), view.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(cacheBitmap));
                } else {
                    cacheBitmap = cacheBitmap.copy(Bitmap.Config.ARGB_8888, false);
                }
                this.viewBitmap = cacheBitmap;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
