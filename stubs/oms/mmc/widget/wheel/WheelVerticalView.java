// Stand-in for the maker's wheel widget base (oms.mmc.widget.wheel.WheelVerticalView); only its
// constructors are used.
package oms.mmc.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelVerticalView extends View {

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelVerticalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
