// Stand-in for the maker's date picker (oms.mmc.widget.LunarDateTimeView): the user picks solar or lunar,
// then year, month, day and hour; "确定" reports the pick to the listeners. Lunar dates are taken as
// entered (months 1-12, days 1-30, no leap month).
package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Calendar;

public class LunarDateTimeView extends LinearLayout {

    public static final int TYPE_SOLAR = 0;
    public static final int TYPE_LUNAR = 1;

    public interface OnDateSetListener {
        void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, String unit);
    }

    public interface OnDateSetListener2 {
        void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, String unit,
                       boolean isLeapMonth);
    }

    private final RadioButton solarButton;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private OnDateSetListener listener;
    private OnDateSetListener2 listener2;

    public LunarDateTimeView(Context context) {
        this(context, null);
    }

    public LunarDateTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        RadioGroup typeGroup = new RadioGroup(context);
        typeGroup.setOrientation(HORIZONTAL);
        solarButton = new RadioButton(context);
        solarButton.setText("公历");
        RadioButton lunarButton = new RadioButton(context);
        lunarButton.setText("农历");
        typeGroup.addView(solarButton);
        typeGroup.addView(lunarButton);
        solarButton.setChecked(true);
        addView(typeGroup);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setGravity(Gravity.CENTER_HORIZONTAL);
        Calendar now = Calendar.getInstance();
        yearPicker = picker(pickers, 1901, now.get(Calendar.YEAR), 1990);
        monthPicker = picker(pickers, 1, 12, 1);
        dayPicker = picker(pickers, 1, 31, 1);
        hourPicker = picker(pickers, 0, 23, 0);
        addView(pickers);

        NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearPicker.setOnValueChangedListener(fixDays);
        monthPicker.setOnValueChangedListener(fixDays);
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateDays();
            }
        });
        updateDays();

        Button okButton = new Button(context);
        okButton.setText("确定");
        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchDateSet();
            }
        });
        addView(okButton);
    }

    private static NumberPicker picker(LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        parent.addView(picker);
        return picker;
    }

    private void updateDays() {
        int max = 30;
        if (getType() == TYPE_SOLAR) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
            max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        dayPicker.setMaxValue(max);
    }

    public int getType() {
        return solarButton.isChecked() ? TYPE_SOLAR : TYPE_LUNAR;
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
    }

    public void setOnDateSetListener(OnDateSetListener2 listener) {
        this.listener2 = listener;
    }

    /** Reports the current pick to the listeners. */
    public void dispatchDateSet() {
        int type = getType();
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        int day = dayPicker.getValue();
        int hour = hourPicker.getValue();
        String unit = (type == TYPE_SOLAR ? "公历 " : "农历 ") + year + "年" + month + "月" + day + "日 " + hour + "时";
        if (listener != null) {
            listener.onDateSet(this, type, year, month, day, hour, unit);
        }
        if (listener2 != null) {
            listener2.onDateSet(this, type, year, month, day, hour, unit, false);
        }
    }
}
