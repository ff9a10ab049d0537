/*
 * Wraps a DatePickerView that fills this frame's width, is centred and starts at today's date, and
 * reports the chosen year, month and day through three getters.
 */
package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.util.Calendar;

public class WheelDatePicker extends FrameLayout {

    public DatePickerView picker;

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new DatePickerView(context,null);
        picker.setDateOpts(1048320L);
        Calendar c = Calendar.getInstance();
        int m = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 passes a 1-based month; for example, March is
        // 2 and becomes 3.
        int n = c.get(Calendar.MONTH)+1;
        int h = c.get(Calendar.DAY_OF_MONTH);
        picker.setDate(m,n,h);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        this.addView(picker,params);
    }

    public int getYear(){
        return picker.getYear() ;
    }

    public int getMonth(){
        return picker.getMonthOfYear() ;
    }

    public int getDayOfMonth(){
        return picker.getDayOfMonth() ;
    }
}
