package app.svg;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SvgPathParserTest {

    @Test
    public void horizontalAndVerticalLinesKeepTheOtherCoordinate() {
        RectF bounds = new RectF();
        new SvgPathParser().parse("M10,20H40V60L10,60Z").computeBounds(bounds, true);
        assertEquals(new RectF(10, 20, 40, 60), bounds);
    }
}
