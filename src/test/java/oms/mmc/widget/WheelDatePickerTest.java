/*
 * Checks that the picker caps the day at the month's length: 29 February is kept in 2024 but
 * becomes the 28th in 2023.
 */
package oms.mmc.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelDatePickerTest {

    @Test
    public void februaryHasTwentyNineDaysOnlyInALeapYear() {
        WheelDatePicker wheel = new WheelDatePicker(RuntimeEnvironment.getApplication(), null);
        wheel.picker.setDate(2024, 2, 29);
        assertEquals(29, wheel.getDayOfMonth());
        wheel.picker.setDate(2023, 2, 29);
        assertEquals(28, wheel.getDayOfMonth());
    }
}
