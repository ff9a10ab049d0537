/*
 * Checks that MutiRadioGroup reports check changes for a RadioButton nested inside a LinearLayout
 * row, not just for direct children. A cancelled gesture must neither check the button nor notify
 * the listener. A completed tap must do both, exactly once. touch feeds raw MotionEvents straight
 * to the button.
 */
package oms.mmc.pay.util.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MutiRadioGroupTest {

    @Test
    public void aNestedButtonReportsOneChangePerTapAndNoneForACancelledGesture() {
        Application app = RuntimeEnvironment.getApplication();
        MutiRadioGroup group = new MutiRadioGroup(app, null);
        LinearLayout row = new LinearLayout(app);
        RadioButton first = new RadioButton(app);
        RadioButton second = new RadioButton(app);
        row.addView(first);
        row.addView(second);
        group.addView(row);
        // A one-element array serves as a counter the lambda can change, since a local int
        // captured by a lambda must stay effectively final.
        int[] changes = {0};
        group.setOnCheckedChangeListener((g, id) -> changes[0]++);

        // Down followed by cancel never forms a click, so the count stays 0 and the button stays
        // unchecked.
        touch(second, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL);
        assertEquals(0, changes[0]);
        assertFalse(second.isChecked());

        // The move between down and up must not break the tap: exactly one change is counted.
        touch(second, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
        assertEquals(1, changes[0]);
        assertTrue(second.isChecked());
    }

    private static void touch(RadioButton button, int... actions) {
        long now = SystemClock.uptimeMillis();
        for (int action : actions) {
            // Every event shares the same down time and event time, at point (1, 1) with no meta
            // state.
            MotionEvent event = MotionEvent.obtain(now, now, action, 1, 1, 0);
            button.dispatchTouchEvent(event);
            // Recycled after dispatch, because obtain takes the event from a shared pool.
            event.recycle();
        }
    }
}
