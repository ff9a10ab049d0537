/*
 * Handles the profile page's back button: in write mode it leaves the page through exitPage,
 * otherwise it finishes the hosting activity.
 */
package login.ui.fragment;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public BackClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isWriteMode) {
            fragment.exitPage();
        } else {
            fragment.getActivity().finish();
        }

    }
}
