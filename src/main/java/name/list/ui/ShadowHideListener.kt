/*
 * Hides the NameList_viewShadow view of the activity once an animation update reports exactly 0f;
 * any other value, or a boxed Int 0, leaves the shadow as it is.
 */
package name.list.ui

import android.animation.ValueAnimator
import android.view.View
import oms.mmc.liba_name.R
import oms.mmc.liba_name.function.namelist.ui.NameListActivity

class ShadowHideListener(private val activity: NameListActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (animation.animatedValue == 0f) {
            val vShadow = activity.findViewById<View>(R.id.NameList_viewShadow)
            vShadow.visibility = View.GONE
        }
    }
}
