// Stand-in for the maker's animation base (core.base.widget.graphics.anim): resumes the frame loop when the
// window gains focus.
package core.base.widget.graphics.anim;

public class FocusGainedTask implements Runnable {

    private final DrawManager manager;

    public FocusGainedTask(DrawManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.paused) {
            manager.paused = false;
            if (manager.started) {
                manager.workerHandler.sendEmptyMessage(DrawManager.MSG_FRAME);
            }
        }
    }
}
