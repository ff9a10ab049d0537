// Stand-in for the maker's login SDK date popup (widget.common.popup.DatePickerPopup): a bottom popup with a
// LunarDateTimeView; the pick goes to the listener and closes the popup.
package widget.common.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import oms.mmc.widget.LunarDateTimeView;

public class DatePickerPopup {

    public PopupWindow popupWindow;

    public DatePickerPopup(Activity activity, final LunarDateTimeView.OnDateSetListener listener) {
        LunarDateTimeView picker = new LunarDateTimeView(activity);
        picker.setBackgroundColor(Color.WHITE);
        popupWindow = new PopupWindow(picker, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        picker.setOnDateSetListener(new LunarDateTimeView.OnDateSetListener() {
            @Override
            public void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, String unit) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onDateSet(view, type, year, month, day, hour, unit);
                }
            }
        });
    }
}
