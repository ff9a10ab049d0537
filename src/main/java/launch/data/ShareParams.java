/*
 * Share data for one share; a caller sets only the image source it has.
 */
package launch.data;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 分享参数：标题、内容，以及分享图片的来源（图片路径、View 截图、Bitmap 或图片资源，按此顺序取用）
 */
public class ShareParams {
    public String title;
    public String content;
    public String imagePath;
    public View view;
    public Bitmap bitmap;
    public int imageResId;
}
