/*
 * Adapts a plain lambda to the debounced click listener, calling it with the clicked view on each
 * onDebouncedClick.
 */
package app.ui.click

import android.view.View
import app.ui.DebouncedClickListener

/**
 * onclick监听事件
 */

class OnViewClickListener(private val listener: (View) -> Unit) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {
        listener.invoke(v)
    }
}
