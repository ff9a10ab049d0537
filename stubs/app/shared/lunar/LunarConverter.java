package app.shared.lunar;

import android.content.Context;
import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.TimeZone;

import oms.mmc.numerology.Lunar;

/**
 * Stand-in for the maker numerology SDK's solar-to-lunar converter (also imported as
 * base.calendar.lunar.LunarConverter and lunar.calendar.util.LunarHelper). The lunar date comes
 * from the platform's Chinese calendar (android.icu, API 24+); Lunar derives the sexagenary values.
 */
public final class LunarConverter {
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private LunarConverter() {
    }

    /** The lunar date of the calendar's local date; months above 12 are leap months (13 = leap 1st). */
    public static Lunar fromSolar(Calendar solar) {
        int year = solar.get(Calendar.YEAR);
        int month = solar.get(Calendar.MONTH);
        ChineseCalendar chinese = new ChineseCalendar(android.icu.util.TimeZone.getTimeZone("UTC"));
        chinese.setTimeInMillis(utcNoon(year, month, solar.get(Calendar.DAY_OF_MONTH)));
        int lunarMonth = chinese.get(ChineseCalendar.MONTH) + 1;
        int lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        // Dates before the lunar new year still belong to the previous lunar year.
        int lunarYear = lunarMonth > month + 1 ? year - 1 : year;
        if (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
            lunarMonth += 12;
        }
        Lunar lunar = new Lunar();
        lunar.set(solar, lunarYear, lunarMonth, lunarDay, Lunar.getLunarTime(solar.get(Calendar.HOUR_OF_DAY)));
        return lunar;
    }

    /** Whole days from base's date to solar's date (times of day are ignored). */
    public static long daysBetween(Calendar base, Calendar solar) {
        long from = utcNoon(base.get(Calendar.YEAR), base.get(Calendar.MONTH), base.get(Calendar.DAY_OF_MONTH));
        long to = utcNoon(solar.get(Calendar.YEAR), solar.get(Calendar.MONTH), solar.get(Calendar.DAY_OF_MONTH));
        return (to - from) / (24L * 60 * 60 * 1000);
    }

    /** The lunar date as text, followed by the two-hour period when withTime is set. */
    public static String formatLunarDate(Context context, Calendar solar, boolean withTime) {
        String text = Lunar.getLunarDateString(context, fromSolar(solar));
        if (withTime) {
            text += Lunar.getLunarTimeStringZaowan(context, solar.get(Calendar.HOUR_OF_DAY), false);
        }
        return text;
    }

    private static long utcNoon(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(UTC);
        calendar.clear();
        calendar.set(year, month, day, 12, 0, 0);
        return calendar.getTimeInMillis();
    }
}
