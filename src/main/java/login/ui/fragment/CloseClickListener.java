/*
 * Debounced handler for the quick-login close control; it finishes the activity hosting the given
 * QuickLoginFragment, leaving the login screen.
 */
package login.ui.fragment;

import android.view.View;

import app.ui.DebouncedClickListener;

public class CloseClickListener extends DebouncedClickListener {
    public final QuickLoginFragment fragment;

    public CloseClickListener(QuickLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View view) {
        fragment.getActivity().finish();
    }
}
