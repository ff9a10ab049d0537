package oms.mmc.numerology;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import app.shared.lunar.LunarConverter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LunarTest {

    private static Lunar lunarOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 12, 0);
        return LunarConverter.fromSolar(calendar);
    }

    @Test
    public void newYearOf2024IsFirstDayOfJiaChen() {
        // The Spring Festival of 2024 fell on 10 February, starting the 甲辰 (dragon) year.
        assertEquals("甲辰年正月初一", Lunar.getLunarDateString(RuntimeEnvironment.getApplication(), lunarOf(2024, 2, 10)));
    }

    @Test
    public void cyclicalYearTurnsAtLichunNotAtNewYear() {
        // 立春 2024 fell on 4 February: on the 5th the lunar year is still 2023 but the year pillar is 甲辰 (40).
        Lunar lunar = lunarOf(2024, 2, 5);
        assertEquals(2023, lunar.getLunarYear());
        assertEquals(40, lunar.getCyclicalYear());
        assertEquals(39, lunarOf(2024, 2, 3).getCyclicalYear());
    }

    @Test
    public void hourPillarFollowsTheDayOfTheDate() {
        // 1 January 2000 was a 戊午 day (54); by the five-rats rule its 午 hour is 戊午 as well.
        assertEquals(54, lunarOf(2000, 1, 1).getCyclicalTime());
    }
}
