/*
 * One-shot attach listener that removes itself, then applies the display-cutout mode once the view
 * is attached and its root window insets can be read.
 */
package app.window.insets;

import android.view.View;
import android.view.Window;

public final class CutoutAttachListener implements View.OnAttachStateChangeListener {

    public final Window window;

    public CutoutAttachListener(Window window) {
        this.window = window;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        StatusBarUtils.applyCutoutMode(window, v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }
}
