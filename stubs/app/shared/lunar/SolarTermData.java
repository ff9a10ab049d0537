package app.shared.lunar;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Stand-in for the maker numerology SDK's solar-term table: table[year - 1900][term] holds, for
 * 1900..2100, the moment of each of the 24 terms (0 = 小寒, 2 = 立春, ..., 23 = 冬至) as minutes
 * after 1 January 00:00 China time (UTC+8). The moments are computed from the Sun's apparent
 * longitude (low-precision solar theory; within about ten minutes of published times).
 */
public final class SolarTermData {
    public static final int FIRST_YEAR = 1900;
    public static final int LAST_YEAR = 2100;

    private static final TimeZone CHINA = TimeZone.getTimeZone("GMT+08:00");

    public static final int[][] table = new int[LAST_YEAR - FIRST_YEAR + 1][24];

    static {
        for (int year = FIRST_YEAR; year <= LAST_YEAR; year++) {
            // Julian day of 1 January 00:00 UTC+8 of the year.
            double yearStart = julianDay(year, 1, 1) - 8 / 24.0;
            for (int term = 0; term < 24; term++) {
                double target = (285 + 15 * term) % 360;
                double jd = yearStart + 5 + term * 15.2184;
                for (int i = 0; i < 5; i++) {
                    double diff = target - sunLongitude(jd);
                    diff -= 360 * Math.floor((diff + 180) / 360);
                    jd += diff / 0.98564736;
                }
                table[year - FIRST_YEAR][term] = (int) Math.round((jd - yearStart) * 1440);
            }
        }
    }

    private SolarTermData() {
    }

    /** The moment coded as in the table, as a calendar in China time. */
    public static Calendar toCalendar(int year, int code) {
        Calendar calendar = Calendar.getInstance(CHINA);
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        calendar.add(Calendar.MINUTE, code);
        return calendar;
    }

    /** Julian day at 0h UT of a Gregorian date. */
    private static double julianDay(int year, int month, int day) {
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        int a = year / 100;
        int b = 2 - a + a / 4;
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }

    /** Apparent geocentric longitude of the Sun in degrees. */
    private static double sunLongitude(double jd) {
        double t = (jd - 2451545.0) / 36525;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        double lambda = l0 + c - 0.00569 - 0.00478 * Math.sin(omega);
        return lambda - 360 * Math.floor(lambda / 360);
    }
}
