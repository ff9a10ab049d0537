// Stand-in for the maker's animation base (core.base.widget.graphics.anim.DrawManager): runs a frame loop on
// a worker thread. Message 1002 starts it, 1001 draws one frame (drawFrame) and schedules the next.
package core.base.widget.graphics.anim;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.MotionEvent;

public abstract class DrawManager {

    static final int MSG_FRAME = 1001;
    static final int MSG_START = 1002;
    private static final long FRAME_DELAY_MS = 16;

    /** Handles touches on the animated view; the base consumes none. */
    public static class TouchHandler {
        public boolean handleTouch(MotionEvent event) {
            return false;
        }
    }

    public final Handler workerHandler;
    public int width;
    public int height;
    public boolean started;
    /** When true the worker thread is kept after the view is detached. */
    public boolean keepLooper;
    public TouchHandler touchHandler = new TouchHandler();
    boolean paused;

    public DrawManager() {
        HandlerThread thread = new HandlerThread("DrawManager");
        thread.start();
        workerHandler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_START) {
                    started = true;
                    sendEmptyMessage(MSG_FRAME);
                } else if (msg.what == MSG_FRAME && !paused) {
                    drawFrame();
                    sendEmptyMessageDelayed(MSG_FRAME, FRAME_DELAY_MS);
                }
            }
        };
    }

    /** Draws the current frame on the canvas. */
    public void draw(Canvas canvas) {
    }

    /** Draws one frame onto the view; runs on the worker thread. */
    public abstract void drawFrame();
}
