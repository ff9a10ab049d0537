// Stand-in for the maker's launch SDK (com.mmc.core.share.ui): the launch-image activity; its share dialog
// is the system share sheet.
package com.mmc.core.share.ui;

import android.app.Activity;
import android.content.Intent;

public class LaunchActivity extends Activity {

    public static void showShareDialog(LaunchActivity activity, int guideType, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, imageUrl);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
