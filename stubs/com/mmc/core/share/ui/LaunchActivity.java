// Stand-in for the maker's launch SDK (com.mmc.core.share.ui): the launch-image activity. It shows the cached
// image of the entry it was started for, a tap goes through the app's LaunchImageClickListener, and it closes
// itself after the entry's show time with the app's ActivityExitRunnable; its share dialog is the system
// share sheet.
package com.mmc.core.share.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import launch.data.ImageCache;
import launch.ui.ActivityExitRunnable;
import launch.ui.LaunchImageClickListener;

public class LaunchActivity extends Activity {
    public static final String EXTRA_GUIDE_TYPE = "guide_type";
    public static final String EXTRA_IMAGE_URL = "img_url";
    public static final String EXTRA_SHOW_TIME = "show_time";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String imageUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageBitmap(new ImageCache(this).loadBitmap(imageUrl));
        image.setOnClickListener(new LaunchImageClickListener(this, getIntent().getIntExtra(EXTRA_GUIDE_TYPE, 1), imageUrl));
        setContentView(image);
        image.postDelayed(new ActivityExitRunnable(this), getIntent().getIntExtra(EXTRA_SHOW_TIME, 0) * 1000L);
    }

    public static void showShareDialog(LaunchActivity activity, int guideType, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, imageUrl);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
