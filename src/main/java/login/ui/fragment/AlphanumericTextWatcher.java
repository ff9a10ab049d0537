/*
 * Filters the confirm-password field of PasswordResetFragment as the user types, removing every
 * character outside a-z, A-Z and 0-9 and cutting the text to 18 characters.
 */
package login.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Pattern;

public class AlphanumericTextWatcher implements TextWatcher {
    public final PasswordResetFragment fragment;

    public AlphanumericTextWatcher(PasswordResetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    // Keeps only letters and digits in the confirm field and limits it to 18 characters.
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Reads the field itself rather than charSequence. The setText below runs this watcher
        // again, and that second pass finds nothing to strip, so the length cut happens there: 20
        // characters with one underscore become 19, then 18.
        String text = this.fragment.confirmPasswordInput.getText().toString();
        String filtered = Pattern.compile("[^a-zA-Z0-9]").matcher(text).replaceAll("").trim();
        if (!text.equals(filtered)) {
            this.fragment.confirmPasswordInput.setText(filtered);
            this.fragment.confirmPasswordInput.setSelection(this.fragment.confirmPasswordInput.getText().length());
            return;
        }

        if (charSequence.length() > 18) {
            this.fragment.confirmPasswordInput.setText(charSequence.subSequence(0, 18));
            this.fragment.confirmPasswordInput.setSelection(18);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
