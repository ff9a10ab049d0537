/*
 * Web browser screen that keeps the base browser behaviour, makes the status bar transparent,
 * passes false to requestAds, and replaces the top bar's left area with a single back icon. The
 * icon is 48dp wide and full height, and tapping it calls onBackPressed.
 */
package oms.mmc.liba_base.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.util.dp2px
import app.util.setTransparentStatusBar
import oms.mmc.app.WebBrowserActivity
import oms.mmc.liba_base.R
import oms.mmc.widget.MMCTopBarView

class WebActivity : WebBrowserActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar(this)

        requestAds(false)

        val topBarView: MMCTopBarView = uiHelper.topBarView
        topBarView.leftLayout.run {
            val imageView = ImageView(this@WebActivity)
            imageView.setImageResource(R.drawable.base_common_icon_back)
            val layoutParams = ViewGroup.MarginLayoutParams(dp2px(this@WebActivity, 48.0f), ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // The existing left-side children are cleared first, so the custom icon is the only
            // view there.
            removeAllViews()
            addView(imageView, layoutParams)
            imageView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onBackPressed()
                }

            })
        }
    }

}
