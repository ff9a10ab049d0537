// Stand-in for the maker's animation base (core.base.widget.graphics.anim): pauses the frame loop when the
// window loses focus.
package core.base.widget.graphics.anim;

public class FocusLostTask implements Runnable {

    private final DrawManager manager;

    public FocusLostTask(DrawManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.paused = true;
        manager.workerHandler.removeMessages(DrawManager.MSG_FRAME);
    }
}
