// Stand-in for the maker's base-UI SDK (oms.mmc.widget.MMCBottomBarView): the bar under a page's content.
package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MMCBottomBarView extends FrameLayout {

    public MMCBottomBarView(Context context) {
        this(context, null);
    }

    public MMCBottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
