package com.mmc.linghit.login.view;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Stand-in for the maker login SDK's nickname input used in the profile's edit dialog. A name
 * typed and then cancelled is kept as a draft (saveNickName) and offered again next time, until a
 * successful save clears it (reset).
 */
public class EditNickNameView extends FrameLayout {
    private static String draft;

    private final EditText editText;

    public EditNickNameView(Context context) {
        super(context);
        editText = new EditText(context);
        editText.setId(android.R.id.edit);
        editText.setSingleLine(true);
        addView(editText);
    }

    public void setName(String name) {
        editText.setText(draft != null ? draft : name);
        editText.setSelection(editText.getText().length());
    }

    public String getName() {
        return editText.getText().toString();
    }

    public void saveNickName() {
        draft = getName();
    }

    public void reset() {
        draft = null;
    }
}
