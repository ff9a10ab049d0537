package app.ui.topbar

import android.view.View
import oms.mmc.liba_base.view.CommonTopBarView

/**
 * An [android.view.View.OnClickListener] used by
 * [CommonTopBarView] for back button click
 */
class TopBarBackListener(private val topBar: CommonTopBarView) : View.OnClickListener {

    override fun onClick(view: View?) {
        // If no backClickHandler has been set on the top bar, a click does nothing.
        topBar.backClickHandler?.invoke()
    }
}
