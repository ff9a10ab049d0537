// Stand-in for the maker's pay SDK (com.linghit.pay): SpannableStringBuilder that appends text with spans.
package com.linghit.pay;

import android.text.Spanned;
import android.text.SpannableStringBuilder;

public class Spanny extends SpannableStringBuilder {

    public Spanny() {
        super("");
    }

    public Spanny(CharSequence text) {
        super(text);
    }

    @Override
    public Spanny append(CharSequence text) {
        super.append(text);
        return this;
    }

    public Spanny append(CharSequence text, Object span) {
        int start = length();
        super.append(text);
        setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public Spanny append(CharSequence text, Object... spans) {
        int start = length();
        super.append(text);
        for (Object span : spans) {
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
