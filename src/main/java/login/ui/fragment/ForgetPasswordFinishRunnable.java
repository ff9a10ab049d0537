/*
 * Deferred task that finishes the reset fragment's hosting activity; ResetPasswordCallback posts
 * it with a two-second delay after a successful reset.
 */
package login.ui.fragment;

public class ForgetPasswordFinishRunnable implements Runnable {
    public final ForgetPasswordFragment fragment;

    public ForgetPasswordFinishRunnable(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.getActivity().finish();
    }
}
