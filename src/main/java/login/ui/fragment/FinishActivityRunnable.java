package login.ui.fragment;

public class FinishActivityRunnable implements Runnable {
    public final EmailBindFragment fragment;

    public FinishActivityRunnable(EmailBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Reports RESULT_OK (-1) with no data, then closes the hosting activity.
        fragment.getActivity().setResult(-1);
        fragment.getActivity().finish();
    }
}
