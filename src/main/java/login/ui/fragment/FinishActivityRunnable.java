package login.ui.fragment;

import android.app.Activity;

public class FinishActivityRunnable implements Runnable {
    public final EmailBindFragment fragment;

    public FinishActivityRunnable(EmailBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Reports RESULT_OK with no data, then closes the hosting activity.
        fragment.getActivity().setResult(Activity.RESULT_OK);
        fragment.getActivity().finish();
    }
}
