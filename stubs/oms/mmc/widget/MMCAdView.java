// Stand-in for the maker's ad SDK view (oms.mmc.widget.MMCAdView). Plain stand-in: it loads no ads and
// stays empty.
package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MMCAdView extends FrameLayout {

    public MMCAdView(Context context) {
        this(context, null);
    }

    public MMCAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
