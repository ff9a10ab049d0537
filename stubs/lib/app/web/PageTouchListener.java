// Stand-in for the maker's web SDK (lib.app.web.PageTouchListener): lets the page keep its own touch handling.
package lib.app.web;

import android.view.MotionEvent;
import android.view.View;

public class PageTouchListener implements View.OnTouchListener {

    private final TouchHelper helper;

    public PageTouchListener(TouchHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && !v.hasFocus()) {
            v.requestFocus();
        }
        return false;
    }
}
