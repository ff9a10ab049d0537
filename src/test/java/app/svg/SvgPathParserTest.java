/*
 * Parses SVG path strings into Android Paths and checks each result only through its bounding box.
 * The boxes here always include curve control points as well as end points, as the expected
 * rectangles show. Each test exercises one part of the path grammar: absolute and relative
 * commands, separators, repeated argument groups, close, smooth reflections and arcs.
 */
package app.svg;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Rect;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SvgPathParserTest {

    @Test
    public void horizontalAndVerticalLinesKeepTheOtherCoordinate() {
        RectF bounds = new RectF();
        new SvgPathParser().parse("M10,20H40V60L10,60Z").computeBounds(bounds, true);
        assertEquals(new RectF(10, 20, 40, 60), bounds);
    }

    @Test
    public void lastCommandNeedNotBeClose() {
        RectF bounds = new RectF();
        new SvgPathParser().parse("M10,20L30,40").computeBounds(bounds, true);
        assertEquals(new RectF(10, 20, 30, 40), bounds);
    }

    @Test
    public void argumentsMayBeSeparatedByWhitespace() {
        RectF bounds = new RectF();
        new SvgPathParser().parse("M 10 20 L 30, 40 Z").computeBounds(bounds, true);
        assertEquals(new RectF(10, 20, 30, 40), bounds);
    }

    @Test
    public void lowercaseCommandsAreRelativeToTheCurrentPoint() {
        RectF bounds = new RectF();
        // Each lowercase command moves from the previous point by +10,+10 or one axis by 10: l to
        // 20,20, m to 30,30, t to 40,40, h to 50,40, v to 50,50, s to 60,60, q to 70,70, c to
        // 80,80. No control point leaves the square 10..80.
        new SvgPathParser().parse("M10,10l10,10m10,10t10,10h10v10s0,10,10,10q0,10,10,10c0,10,10,10,10,10Z").computeBounds(bounds, true);
        assertEquals(new RectF(10, 10, 80, 80), bounds);
    }

    @Test
    public void closeReturnsTheCurrentPointToTheSubpathStart() {
        RectF bounds = new RectF();
        // Z returns the current point from 20,20 to 10,10, so l-10,-10 ends at 0,0. Without the
        // reset it would end at 10,10 and the left edge would stay at 10.
        new SvgPathParser().parse("M10,10L20,20Zl-10,-10Z").computeBounds(bounds, true);
        assertEquals(new RectF(0, 0, 20, 20), bounds);
    }

    @Test
    public void smoothQuadraticReflectsThePreviousControlPoint() {
        RectF bounds = new RectF();
        // Q's control 10,20, reflected through its end 20,0, gives T the control 30,-20. That
        // reflected point sets the top edge at -20.
        new SvgPathParser().parse("M0,0Q10,20,20,0T40,0Z").computeBounds(bounds, true);
        assertEquals(new RectF(0, -20, 40, 20), bounds);
    }

    @Test
    public void smoothCubicReflectsThePreviousSecondControlPoint() {
        RectF bounds = new RectF();
        // S reflects C's second control 10,20 through 20,0 to 30,-20, which sets the top edge. Its
        // own second control and end are both 40,0.
        new SvgPathParser().parse("M0,0C0,20,10,20,20,0S40,0,40,0Z").computeBounds(bounds, true);
        assertEquals(new RectF(0, -20, 40, 20), bounds);
    }

    @Test
    public void furtherArgumentGroupsRepeatTheCommand() {
        // The pair after M is a line, so the subpath still starts at 0,0 when h follows Z.
        RectF bounds = new RectF();
        // The path runs 0,0 to 10,10, 20,0 and 30,10, then Z goes back to 0,0 and h-5 reaches
        // -5,0.
        new SvgPathParser().parse("M0,0,10,10L20,0,30,10Zh-5Z").computeBounds(bounds, true);
        assertEquals(new RectF(-5, 0, 30, 10), bounds);
    }

    @Test
    public void arcsAreDrawnAndEndAtTheirEndPoint() {
        // The first radius is too small for its ends and is scaled up to 10.
        RectF bounds = new RectF();
        // The ends 0,10 and 20,10 are 20 apart, so the radius becomes 10 and each arc is a half
        // circle around x 10 or x 30. The two sweep flags differ, so one half reaches y 0 and the
        // other y 20. h10 then ends at 50,10.
        new SvgPathParser().parse("M0,10A5,5,0,0,1,20,10a10,10,0,0,0,20,0h10Z").computeBounds(bounds, true);
        Rect rounded = new Rect();
        bounds.round(rounded);
        // Arcs become curves with float control points, so the box is rounded before it is
        // compared.
        assertEquals(new Rect(0, 0, 50, 20), rounded);
    }
}
