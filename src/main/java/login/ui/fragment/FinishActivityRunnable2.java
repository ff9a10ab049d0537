package login.ui.fragment;

/**
 * Closes the host activity. ResetPasswordCallback posts it with a 2 s delay.
 */
public class FinishActivityRunnable2 implements Runnable {
    public final ForgetPasswordFragment fragment;

    public FinishActivityRunnable2(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.getActivity().finish();
    }
}
