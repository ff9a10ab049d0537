package base.app.helper;

import android.app.AlertDialog;

import app.view.DateSetListener;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.view.InputUserInfoLayout;
import oms.mmc.liba_pay.common.CommonEnum;
import oms.mmc.widget.LunarDateTimeView;

/**
 * The pickers of the archive form: the birth date-time picker, whose pick goes back to the form
 * through DateSetListener, and the gender picker.
 */
public class InputUserInfoHelper {
    public final InputUserInfoLayout layout;

    public InputUserInfoHelper(InputUserInfoLayout layout) {
        this.layout = layout;
    }

    /** Opens the birth date-time picker; the dialog closes once a date is set. */
    public void showTimePickerView(CommonEnum.GenderType gender) {
        LunarDateTimeView picker = new LunarDateTimeView(layout.getContext());
        final AlertDialog dialog = new AlertDialog.Builder(layout.getContext()).setView(picker).create();
        picker.setOnDateSetListener(new DateSetListener(layout));
        picker.setOnDateSetListener(new LunarDateTimeView.OnDateSetListener() {
            @Override
            public void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, String unit) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** Opens the gender choice, checked on the current gender; a choice selects it on the form. */
    public void showGenderPickerView(CommonEnum.GenderType gender) {
        String[] items = {CommonEnum.GenderType.MALE.getGenderName(), CommonEnum.GenderType.FEMALE.getGenderName()};
        int checked = gender == CommonEnum.GenderType.FEMALE ? 1 : 0;
        new AlertDialog.Builder(layout.getContext())
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    layout.findViewById(which == 1 ? R.id.CommonUserInfo_llFemaleLayout : R.id.CommonUserInfo_llMaleLayout).performClick();
                    dialog.dismiss();
                })
                .show();
    }
}
