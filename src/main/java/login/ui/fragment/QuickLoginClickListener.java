/*
 * Debounced handler for the quick-login button; it reruns QuickLoginFragment's one-key login,
 * including the privacy-checkbox check, through the static startQuickLogin entry.
 */
package login.ui.fragment;

import android.view.View;

import app.ui.DebouncedClickListener;

public class QuickLoginClickListener extends DebouncedClickListener {
    public final QuickLoginFragment fragment;

    public QuickLoginClickListener(QuickLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        QuickLoginFragment.startQuickLogin(fragment);
    }
}
