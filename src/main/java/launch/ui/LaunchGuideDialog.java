/*
 * Dialog that shows a launch entry's cached image along with a close button. onCreate logs the
 * show event, decodes the bitmap stored under the entry's imageUrl, and wires the close, image-tap
 * and cancel listeners, which read activity and launchInfo from this dialog. The image must
 * already have been saved by ImageDownloadCallback; on a cache miss the bitmap is null and the
 * image view stays empty.
 */
package launch.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.mmc.core.launch.R;
import com.mmc.core.share.MMCLaunchImageTools;
import com.mmc.core.share.util.LaunchMobEventUtil;

import app.common.event.ImageUtils;
import launch.data.ImageCache;
import launch.data.LaunchItem;

/**
 * 屏保对话框
 */
public class LaunchGuideDialog extends Dialog {

    public Activity activity;
    public LaunchItem launchInfo;
    public ImageView closeButton;
    public ImageView mainImage;

    public LaunchGuideDialog(Activity activity, LaunchItem launchInfo) {
        super(activity, R.style.MMC_Launcher_Activity_Dialog);
        this.activity = activity;
        this.launchInfo = launchInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mmc_launch_guide_layout_dialog);
        closeButton = findViewById(R.id.mmc_launch_img_close);
        mainImage = findViewById(R.id.mmc_launch_img_main);
        //事件上报
        ImageUtils.logEvent(activity, LaunchMobEventUtil.Event.SHOW_DIALOG_IMAGE);

        // 获取工具单例
        MMCLaunchImageTools.getInstance();

        // Creating the cache also starts its background size check. The decode itself runs on the
        // thread calling onCreate.
        ImageCache imageCache = new ImageCache(activity);
        Bitmap bitmap = imageCache.loadBitmap(launchInfo.imageUrl);

        mainImage.setImageBitmap(bitmap);

        closeButton.setOnClickListener(new GuideCloseListener(this));
        mainImage.setOnClickListener(new GuideImageClickListener(this));
        setOnCancelListener(new GuideCancelListener(this));

    }
}
