/*
 * Cleans the password field of its owning PasswordResetFragment as the user types. It strips every
 * character other than ASCII letters and digits, then cuts the text to 18 characters, moving the
 * cursor to the end after each rewrite.
 */
package login.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordInputWatcher implements TextWatcher {

    public final PasswordResetFragment owner;

    public PasswordInputWatcher(PasswordResetFragment fragment) {
        owner = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        //过滤特殊字符
        String regEx = "[^a-zA-Z0-9]";
        String str = owner.passwordInput.getText().toString();
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        String trim = m.replaceAll("").trim();
        // setText re-enters this watcher, but the second pass finds nothing to change, which ends
        // the recursion; for example "ab#1" becomes "ab1".
        if (!str.equals(trim)) {
            owner.passwordInput.setText(trim);
            owner.passwordInput.setSelection(owner.passwordInput.getText().length());
        }
        if (owner.passwordInput.getText().length() > 18) {
            owner.passwordInput.setText(owner.passwordInput.getText().subSequence(0, 18));
            owner.passwordInput.setSelection(18);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Do nothing
    }
}
