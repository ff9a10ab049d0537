/*
 * Handles the share dialog's "more" action. It saves the prepared share image as a new PNG in the
 * app's save directory, tagged with the share title and content, and records an analytics event
 * only when the save succeeds.
 */
package app.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import app.media.common.util.ImageUtils;
import launch.data.ShareParams;

import java.io.File;
import java.util.UUID;

public class ShareImageClickListener implements View.OnClickListener {

    public final ShareTasks.ShareImageTask task;
    public final String imagePath;

    public ShareImageClickListener(ShareTasks.ShareImageTask shareImageTask, String s) {
        task = shareImageTask;
        imagePath = s;
    }

    @Override
    public void onClick(View v) {
        // The image is read again from the path the task produced, so every click decodes the file
        // anew.
        final Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        Activity activity = task.activity;
        ShareParams shareParams = task.shareParams;
        String title = shareParams.title;
        String content = shareParams.content;
        boolean result = false;
        try {
            File dir = ImageUtils.getSaveDir(activity);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // A random UUID file name means repeated clicks create separate files rather than
            // overwriting one, and the PNG is written at quality 90.
            result = ImageUtils.saveBitmap(activity, bitmap, new File(dir, UUID.randomUUID().toString() + ".png"),
                    Bitmap.CompressFormat.PNG, 90, "", title, content);
        } catch (Exception e) {
            // a failed save is logged
            Log.w("ShareImageClickListener", "Failed to save share image " + imagePath, e);
        }
        if (result) {
            MobclickAgent.onEvent(task.activity, "share_more_click");
        }

    }
}
