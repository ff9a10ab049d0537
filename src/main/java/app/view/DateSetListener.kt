/*
 * Copies the date chosen in a LunarDateTimeView into an InputUserInfoLayout: its birthday,
 * leap-month and solar flags, and the birth label's text and colour.
 */
package app.view

import android.widget.TextView
import java.util.Calendar
import oms.mmc.liba_name.R
import oms.mmc.liba_name.view.InputUserInfoLayout
import oms.mmc.widget.LunarDateTimeView

class DateSetListener(private val layout: InputUserInfoLayout) : LunarDateTimeView.OnDateSetListener2 {
    override fun onDateSet(view: LunarDateTimeView?, type: Int, y: Int, m: Int, d: Int, h: Int, str: String?, isLeapMonth: Boolean) {
            // A new Calendar replaces the earlier birthday each time a date is picked.
            layout.birthday = Calendar.getInstance()

            layout.birthday?.set(Calendar.YEAR, y)
            // Calendar months start at 0, so picker month m=3 becomes 2, which is March.
            layout.birthday?.set(Calendar.MONTH, m - 1)
            layout.birthday?.set(Calendar.DAY_OF_MONTH, d)
            layout.birthday?.set(Calendar.HOUR_OF_DAY, h)
            // Minutes and smaller fields are zeroed, so only the hour is kept.
            layout.birthday?.set(Calendar.MINUTE, 0)
            layout.birthday?.set(Calendar.SECOND, 0)
            layout.birthday?.set(Calendar.MILLISECOND, 0)
            layout.leapMonth = isLeapMonth
            // Type 0 marks a solar date; any other type counts as not solar.
            layout.solar = (type == 0)

            layout.findViewById<TextView>(R.id.CommonUserInfo_tvBirth).text = str;

            layout.findViewById<TextView>(R.id.CommonUserInfo_tvBirth).setTextColor(layout.resources.getColor(R.color.base_main_text_color_black))
    }
}
