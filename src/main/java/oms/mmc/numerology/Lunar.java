/*
 * Holds one moment in solar and lunar form with its sixty-cycle indices for year, month, day and
 * hour, plus static helpers that map such indices to strings from resource arrays. set stores the
 * lunar values, copies the solar fields from the Calendar, then setupCyclicalData derives the four
 * indices. In that derivation the year turns at the lichun term, the month at each month's term
 * from SolarTermData, and the day comes from a day count since 1900.
 */
package oms.mmc.numerology;

import android.content.Context;

import app.shared.lunar.LunarConverter;
import app.shared.lunar.SolarTermData;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

import oms.mmc.R;

public class Lunar implements Serializable {
    /**
     * Holds the very Calendar passed to set, not a copy, so later changes to that object show here
     * but not in the copied solar fields.
     */
    public Calendar solar;

    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
    /**
     * Hour block as given to set; getLunarTime maps clock hours 0-23 to 0-12, with 12 meaning
     * 23:00.
     */
    public int lunarTime;
    /**
     * True when lunarMonth exceeds 12, the same leap encoding that getLunarMonthString reads.
     */
    public boolean isLeapYear;

    public int solarYear;
    public int solarMonth;
    public int solarDay;
    public int solarHour;
    public int solarMinute;
    /**
     * True from that year's lichun hour onward; it picks the year index in setupCyclicalData and
     * the offset in getAnimal.
     */
    public boolean isOverSpring;

    /**
     * Sixty-cycle indices filled by setupCyclicalData; each stays 0 until assigned.
     */
    public int cyclicalYear = 0;
    public int cyclicalMonth = 0;
    public int cyclicalDay = 0;
    public int cyclicalTime = 0;

    public static String getLunarTimeStringZaowan(Context context, int hour, boolean isZaoWan) {
        // (hour+1)/2 folds hours into two-hour blocks: 0 gives 0, 1-2 give 1, 21-22 give 11, and
        // 23 wraps to 0. With isZaoWan, hour 0 reads index 13 and hour 23 reads index 12, so
        // oms_mmc_time needs 14 entries for those calls.
        int time = ((hour + 1) / 2) % 12;
        if (isZaoWan && hour == 0) {
            time = 13;
        } else if (isZaoWan && hour == 23) {
            time = 12;
        }
        return context.getResources().getStringArray(R.array.oms_mmc_time)[time];
    }

    public static String getLunarDayString(Context context, int day) {
        return context.getResources().getStringArray(R.array.oms_mmc_lunar_day)[day - 1];
    }

    public static String getLunarYearString(Context context, int year) {
        // 1900 maps to 36; for example 2024 gives 160, which getCyclicalString reads as tianGan
        // index 0 and diZhi index 4.
        return getCyclicalString(context, year - 1900 + 36);
    }

    public static String getLunarYearGanzhi(Context context, Lunar lunar) {
        return getCyclicalString(context, lunar.getCyclicalYear());
    }

    public static String getLunarYearString(Context context, Lunar lunar) {
        return getLunarYearString(context, lunar.getLunarYear());
    }

    public static String getCyclicalString(Context context, int sexagenaryCyclical) {
        String[] tianGan = context.getResources().getStringArray(R.array.oms_mmc_tian_gan);
        String[] diZhi = context.getResources().getStringArray(R.array.oms_mmc_di_zhi);
        // Pairs index n%10 of tianGan with n%12 of diZhi, so 36 gives tianGan[6] and diZhi[0]; a
        // negative n yields a negative index.
        return tianGan[getTianGanIndex(sexagenaryCyclical)] + diZhi[getDiZhiIndex(sexagenaryCyclical)];
    }

    public static int getDiZhiIndex(int sexagenaryCyclical) {
        return sexagenaryCyclical % 12;
    }

    public static int getTianGanIndex(int sexagenaryCyclical) {
        return sexagenaryCyclical % 10;
    }

    public static String getTianGanString(Context context, int sexagenaryCyclical) {
        return context.getResources().getStringArray(R.array.oms_mmc_tian_gan)[getTianGanIndex(sexagenaryCyclical)];
    }

    public static String getDiZhiString(Context context, int sexagenaryCyclical) {
        return context.getResources().getStringArray(R.array.oms_mmc_di_zhi)[getDiZhiIndex(sexagenaryCyclical)];
    }

    public static String getAnimal(Context context, int animalsYear) {
        return context.getResources().getStringArray(R.array.oms_mmc_animals)[animalsYear];
    }

    public static int getAnimalIndex(int year) {
        return (year - 4) % 12;
    }

    public static String getJieQiString(Context context, int time) {
        return context.getResources().getStringArray(R.array.oms_mmc_jieqi)[time];
    }

    public static String getNaYingWuXing(Context context, int index) {
        return context.getResources().getStringArray(R.array.oms_mmc_nayin_wuxing)[index];
    }

    public static String getNaYingWuXingFromCyclica(Context context, int sexagenaryCyclical) {
        // Consecutive pairs share one entry: indices 0 and 1 read entry 0, and 58 and 59 read
        // entry 29.
        int cyclical = sexagenaryCyclical % 60;
        return getNaYingWuXing(context, (cyclical - cyclical % 2) / 2);
    }

    public static String getRiZhiWuxing(Context context, int index) {
        return context.getResources().getStringArray(R.array.oms_mmc_rizhi_wuxing)[index];
    }

    public static String getRiganWuxing(Context context, int index) {
        return context.getResources().getStringArray(R.array.oms_mmc_rigan_wuxing)[index];
    }

    public static String getRiganWuxingFromLunar(Context context, Lunar lunar) {
        return getRiganWuxing(context, getTianGanIndex(lunar.getCyclicalDay()));
    }

    public static String getLunarTimeGanzhi(Context context, Lunar lunar) {
        return getCyclicalString(context, lunar.getCyclicalTime());
    }

    public static String getLunarDayGanzhi(Context context, Lunar lunar) {
        return getCyclicalString(context, lunar.getCyclicalDay());
    }

    public static String getLunarMonthGanzhi(Context context, Lunar lunar) {
        return getCyclicalString(context, lunar.getCyclicalMonth());
    }

    @Deprecated
    public static String getLunarTimeString(Context context, int time) {
        int index = time == 12 ? 0 : time;
        return context.getResources().getStringArray(R.array.oms_mmc_time)[index];
    }

    public Lunar() {
    }

    public static Lunar getInstance() {
        return LunarConverter.fromSolar(Calendar.getInstance());
    }

    /**
     * 获取阴历月的名字
     *
     * @param month 阴历月，大于12表示闰月
     * @return 月份名，越界时返回null
     */
    public static String getLunarMonthString(Context context, int month) {
        String[] months;
        // For example, 14 reads entry 1 of oms_mmc_leap_month and 3 reads entry 2 of
        // oms_mmc_lunar_month.
        if (month > 12) {
            months = context.getResources().getStringArray(R.array.oms_mmc_leap_month);
            month = month - 12;
        } else {
            months = context.getResources().getStringArray(R.array.oms_mmc_lunar_month);
        }
        month--;
        if (month < 0 || month >= months.length) {
            return null;
        }
        return months[month];
    }

    /**
     * 返回农历时辰 传入值0-23
     */
    static public int getLunarTime(int time) {
        // 0 gives 0, 1-2 give 1, 21-22 give 11 and 23 gives 12; unlike getLunarTimeStringZaowan,
        // 23 stays distinct from 0, and setupCyclicalData checks for 12.
        return time == 23 ? 12 : ((time + 1) / 2);
    }

    public void set(Calendar calendar, int lunarYear, int lunarMonth, int lunarDay, int lunarTime) {
        set(calendar, lunarYear, lunarMonth, lunarDay, lunarTime, true);
    }


    public void set(Calendar calendar, int lunarYear, int lunarMonth, int lunarDay, int lunarTime, boolean zaowan) {
        this.solar = calendar;
        this.lunarYear = lunarYear;
        this.lunarMonth = lunarMonth;
        this.lunarDay = lunarDay;
        this.lunarTime = lunarTime;
        this.isLeapYear = lunarMonth > 12;

        // These copies must be made before setupCyclicalData, which reads the fields rather than
        // the Calendar.
        this.solarYear = solar.get(Calendar.YEAR);
        this.solarMonth = solar.get(Calendar.MONTH);
        this.solarDay = solar.get(Calendar.DAY_OF_MONTH);
        this.solarHour = solar.get(Calendar.HOUR_OF_DAY);
        this.solarMinute = solar.get(Calendar.MINUTE);

        setupCyclicalData(zaowan);
    }

    private void setupCyclicalData(boolean isZaoWan) {
        int year = 0;
        int month = 0;
        int day = 0;
        int hour = 0;

        // 以立春为界定年
        Calendar lichun = getSolarTermCalendar(solarYear, 2);
        lichun.set(Calendar.SECOND, 0);
        lichun.set(Calendar.MILLISECOND, 0);
        // Only day and hour are compared below, so any minute within the term's hour counts as on
        // or after it.
        int lichunDay = lichun.get(Calendar.DAY_OF_MONTH);
        int lichunHour = lichun.get(Calendar.HOUR_OF_DAY);

        // January is always before spring and March onward always after; in February the day
        // decides, and on the term's day the hour decides. For example, 2024 after lichun gives
        // (2024-1900+36)%60 = 40, and before it gives 39.
        if ((solarMonth >= 1) && (solarMonth != 1 || solarDay >= lichunDay) && (solarMonth != 1 ||
                solarDay != lichunDay || solarHour >= lichunHour)) {
            isOverSpring = true;
            year = (solarYear - 1900 + 36) % 60;
        } else {
            isOverSpring = false;
            year = (solarYear - 1900 + 36 - 1) % 60;
        }

        // 以节气为界定月
        Calendar jieqi = getSolarTermCalendar(solarYear, solarMonth * 2);
        jieqi.set(Calendar.SECOND, 0);
        jieqi.set(Calendar.MILLISECOND, 0);
        int jieqiDay = jieqi.get(Calendar.DAY_OF_MONTH);
        int jieqiHour = jieqi.get(Calendar.HOUR_OF_DAY);
        // The month index rises by one per solar month and repeats every 60; February 2024 on or
        // after its term gives (124*12+1+13)%60 = 2, and before it gives 1.
        if (solarDay >= jieqiDay && (solarDay != jieqiDay || solarHour >= jieqiHour)) {
            month = ((solarYear - 1900) * 12 + solarMonth + 13) % 60;
        } else {
            month = ((solarYear - 1900) * 12 + solarMonth + 12) % 60;
        }

        // 以23点为界定日
        Calendar base = Calendar.getInstance();
        base.set(1900, 0, 1, 0, 0, 0);
        Calendar solar = Calendar.getInstance();
        // With isZaoWan and lunarTime 12, the date counted is the next day, so the day index
        // changes at 23:00; a lenient Calendar rolls a day past month end into the next month.
        solar.set(solarYear, solarMonth, solarDay + (isZaoWan && lunarTime == 12 ? 1 : 0));
        long offset = LunarConverter.daysBetween(base, solar) + 10;
        // The cast binds before %, so the long day count is narrowed to int first.
        day = (int) offset % 60;

        // Assigned here, before getCyclicalTime, because that method reads cyclicalDay from this
        // object.
        this.cyclicalDay = day;
        hour = getCyclicalTime(this, lunarTime);

        this.cyclicalYear = year;
        this.cyclicalMonth = month;
        this.cyclicalDay = day;
        this.cyclicalTime = hour;
    }

    @Deprecated
    public static int getCyclicalTime(Context context, Lunar lunar, int lunarTime) {
        int cyclicalDay = (((lunar.cyclicalDay % 10) % 5));
        int time = lunarTime == 12 ? 0 : lunarTime;
        return getSixtyYearCyclica(time + cyclicalDay * 2, time);
    }

    public static int getCyclicalTime(Lunar lunar, int lunarTime) {
        // The day's tianGan index mod 5 shifts the hour's tianGan by two per step, and 12 counts
        // as 0; cyclicalDay 11 with time 3 calls getSixtyYearCyclica(5, 3), giving 15.
        int cyclicalDay = (((lunar.cyclicalDay % 10) % 5));
        int time = lunarTime == 12 ? 0 : lunarTime;
        return getSixtyYearCyclica(time + cyclicalDay * 2, time);
    }

    public static int getCyclicalYear(int year) {
        // 2024 gives 40; for years before 1864, abs turns a negative remainder positive, so 1863
        // gives 1.
        return Math.abs((year - 1900 + 36) % 60);
    }

    /**
     * 获取精确的六十甲子
     */
    public static int getSixtyYearCyclica(int a, int b) {
        // These two lines reduce a into 0-9 and b into 0-11 even when negative, so a = -3 becomes
        // 7.
        a = (Math.abs(a) * 10 + a) % 10;
        b = (Math.abs(b) * 12 + b) % 12;
        // When a and b share parity, c*10+a is the index n in 0-59 with n%10 == a and n%12 == b; a
        // 5 and b 3 give c 1 and n 15, while a 0 and b 2 give c 5 and n 50.
        int c = (((a - b) / 2) + 6) % 6;
        int cyclica = c * 10 + a;
        return cyclica;
    }

    static public Calendar getSolarTermCalendar(int year, int time) {
        // The row is year-1900 and the column is the term index, so years before 1900 give a
        // negative row.
        return SolarTermData.toCalendar(year, SolarTermData.table[year - 1900][time]);
    }

    static public int getSolarTermDay(int year, int time) {
        long mills = getSolarTermTimeInMillis(year, time);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(mills);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    static public long getSolarTermTimeInMillis(int year, int time) {
        return SolarTermData.toCalendar(year, SolarTermData.table[year - 1900][time]).getTimeInMillis();
    }

    public boolean isLeapYear() {
        return isLeapYear;
    }

    public int getAnimal() {
        // Uses the solar year, shifted back one before lichun: 2024 gives 4 after spring and 3
        // before it.
        if (isOverSpring) {
            return (solarYear - 4) % 12;
        }
        return (solarYear - 5) % 12;
    }

    public int getNaYinWuXing() {
        // Same pairing as getNaYingWuXingFromCyclica, returned as an index; cyclicalYear 40 gives
        // 20.
        int cyclical = cyclicalYear % 60;
        return (cyclical - cyclical % 2) / 2;
    }

    public int getLunarMonth() {
        return lunarMonth;
    }

    public int getLunarTime() {
        return lunarTime;
    }

    public int getLunarDay() {
        return lunarDay;
    }

    public int getLunarYear() {
        return lunarYear;
    }

    public boolean isOverSpring() {
        return isOverSpring;
    }

    public int getCyclicalYear() {
        return cyclicalYear;
    }

    public int getCyclicalMonth() {
        return cyclicalMonth;
    }

    public int getCyclicalDay() {
        return cyclicalDay;
    }

    public int getCyclicalTime() {
        return cyclicalTime;
    }

    @Override
    public String toString() {
        // solarMonth is zero-based, hence the +1 for display.
        return String.format(Locale.getDefault(), "公历:%d年%d月%d日\n农历:%d年%d月%d日", solarYear, (solarMonth + 1), solarDay, lunarYear, lunarMonth, lunarDay);
    }

    public int getSolarYear() {
        return solarYear;
    }

    public int getSolarMonth() {
        return solarMonth;
    }

    public int getSolarDay() {
        return solarDay;
    }

    public int getSolarHour() {
        return solarHour;
    }

    public int getSolarMinute() {
        return solarMinute;
    }

    public static String getLunarDateString(Context context, Lunar lunar) {
        String year = getLunarYearString(context, lunar.lunarYear);
        year = year + context.getString(R.string.oms_mmc_year);
        String month = getLunarMonthString(context, lunar);
        String day = getLunarDayString(context, lunar);
        return year + month + day;
    }

    public static String getLunarMonthString(Context context, Lunar lunar) {
        return getLunarMonthString(context, lunar.lunarMonth);
    }

    /**
     * 获取阴历日期
     */
    public static String getLunarDayString(Context context, Lunar lunar) {
        return getLunarDayString(context, lunar.lunarDay);
    }

}
