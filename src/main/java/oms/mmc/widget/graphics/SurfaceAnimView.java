/*
 * Runs a DrawManager animation on a SurfaceView. Touches go to the manager's touchHandler and
 * sizes are stored on it. The first size change while it is not started sends message 1002 to its
 * worker handler, and focus changes post FocusGainedTask or FocusLostTask there. Detaching removes
 * pending 1001 messages and quits the worker looper unless keepLooper is set.
 */
package oms.mmc.widget.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import core.base.widget.graphics.anim.DrawManager;
import core.base.widget.graphics.anim.FocusGainedTask;
import core.base.widget.graphics.anim.FocusLostTask;

public class SurfaceAnimView extends SurfaceView {
    public SurfaceAnimDrawManager drawManager;

    public SurfaceAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SurfaceAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        drawManager = new SurfaceAnimDrawManager();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return drawManager.touchHandler.handleTouch(event);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        drawManager.workerHandler.removeMessages(1001);
        if (!drawManager.keepLooper) {
            drawManager.workerHandler.getLooper().quit();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        drawManager.width = w;
        drawManager.height = h;
        if (!drawManager.started) {
            drawManager.workerHandler.sendEmptyMessageAtTime(1002, 0L);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            drawManager.workerHandler.postDelayed(new FocusGainedTask(drawManager), 0L);
        } else {
            drawManager.workerHandler.postDelayed(new FocusLostTask(drawManager), 0L);
        }
    }

    public class SurfaceAnimDrawManager extends DrawManager {
        @Override
        public void drawFrame() {
            // Drawing happens on the thread that calls drawFrame, with no trip through the UI
            // thread or onDraw.
            Canvas canvas = getHolder().lockCanvas();//获得画布
            // lockCanvas gives null when the surface is not available, such as before it is
            // created or after it is destroyed, and that frame is then skipped.
            if (canvas != null) {
                drawManager.draw(canvas);
                // Every successful lock must be followed by unlockCanvasAndPost, or the surface
                // stays locked.
                getHolder().unlockCanvasAndPost(canvas);
            }
        }
    }

    public DrawManager getDrawManager() {
        return drawManager;
    }
}
