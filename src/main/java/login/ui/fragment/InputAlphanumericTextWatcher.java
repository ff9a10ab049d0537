/*
 * Keeps an InputFragment's edit field to letters and digits only and to at most 18 characters,
 * rewriting the text on each change.
 */
package login.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputAlphanumericTextWatcher implements TextWatcher {
    public final InputFragment inputFragment;

    public InputAlphanumericTextWatcher(InputFragment inputFragment) {
        this.inputFragment = inputFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than s and removes any character outside a-z, A-Z and 0-9,
        // so "ab-12 c" becomes "ab12c"; the cursor then moves to the end.
        String original = this.inputFragment.inputEditText.getText().toString();
        Matcher filteredM = Pattern.compile("[^a-zA-Z0-9]").matcher(original);
        String filtered = filteredM.replaceAll("").trim();
        if (!original.equals(filtered)) {
            this.inputFragment.inputEditText.setText(filtered);
            this.inputFragment.inputEditText.setSelection(this.inputFragment.inputEditText.getText().length());
        }

        CharSequence current = this.inputFragment.inputEditText.getText();
        // Text longer than 18 characters is cut to its first 18. setText calls this watcher again,
        // but that second pass finds nothing to change.
        if (current.length() > 18) {
            this.inputFragment.inputEditText.setText(current.subSequence(0, 18));
            this.inputFragment.inputEditText.setSelection(18);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
