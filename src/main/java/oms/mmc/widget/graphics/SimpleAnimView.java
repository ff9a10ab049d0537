/*
 * Hosts a DrawManager animation in an ordinary View. Touches go to the manager's touchHandler,
 * onDraw hands the canvas to the manager, and size changes are stored on it. Focus changes post
 * FocusGainedTask or FocusLostTask to its worker handler. The first size change while the manager
 * is not started sends message 1002, and detaching removes pending 1001 messages and quits the
 * worker looper unless keepLooper is set.
 */
package oms.mmc.widget.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import core.base.widget.graphics.anim.DrawManager;
import core.base.widget.graphics.anim.FocusGainedTask;
import core.base.widget.graphics.anim.FocusLostTask;

public class SimpleAnimView extends View {
    public SimpleAnimDrawManager drawManager;

    public SimpleAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        drawManager = new SimpleAnimDrawManager();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return drawManager.touchHandler.handleTouch(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);     //绘制View
        drawManager.draw(canvas);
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
            // An uptime of 0 is already past, so the message is queued ahead of any message with a
            // later time.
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

    /**
     * Bound to the Looper of the thread that constructs the view; drawFrame posts through it to
     * reach that thread.
     */
    public Handler handler = new Handler();

    public DrawManager getDrawManager() {
        return drawManager;
    }

    public class SimpleAnimDrawManager extends DrawManager {

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
        }

        @Override
        public void drawFrame() {
            // The monitor is held until wait releases it, so the posted runnable's notifyAll
            // cannot run before the wait and be missed. Calling drawFrame on the handler's own
            // thread would block forever, because the runnable could never run.
            synchronized (this) {
                // redraw on the UI thread and block until it has run
                SimpleAnimView.this.handler.postAtFrontOfQueue(new Runnable() {
                    @Override
                    public void run() {
                        invalidate();   //绘制外观
                        synchronized (SimpleAnimDrawManager.this) {
                            SimpleAnimDrawManager.this.notifyAll();
                        }
                    }
                });
                try {
                    wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
