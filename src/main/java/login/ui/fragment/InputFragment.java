package login.ui.fragment;

import android.widget.EditText;

import login.ui.base.BaseFragment;

/**
 * Base of the login pages built around one text entry (watched by InputAlphanumericTextWatcher).
 */
public abstract class InputFragment extends BaseFragment {
    public EditText inputEditText;
}
