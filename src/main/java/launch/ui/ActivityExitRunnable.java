/*
 * When run, finishes a LaunchActivity with a fade transition. Calling overridePendingTransition
 * right after finish makes the exit use these animations instead of the default ones.
 */
package launch.ui;

import com.mmc.core.launch.R;
import com.mmc.core.share.ui.LaunchActivity;

/**
 * 关闭发起页界面
 */
public class ActivityExitRunnable implements Runnable {

    public final LaunchActivity activity;

    public ActivityExitRunnable(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
