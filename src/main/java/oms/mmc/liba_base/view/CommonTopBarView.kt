/*
 * Builds a top bar from a fixed layout and configures it from XML attributes at construction:
 * back-icon visibility, title text, an optional status-bar spacer, and an optional right-menu
 * layout inflated into a container. The spacer height comes from a process-wide cache in
 * StatusBarHeight, which is filled on first need by reading the internal status bar dimension
 * through reflection, with a 25dp fallback. Right-menu clicks read rightMenuClickHandler at click
 * time, so it can be assigned after construction. setTitle replaces the title later.
 */
package oms.mmc.liba_base.view

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.dp2px
import app.util.setNoDoubleClick
import app.ui.topbar.TopBarBackListener
import base.app.core.ui.statusbar.StatusBarCompat
import base.app.core.ui.statusbar.StatusBarHeight
import oms.mmc.liba_base.R
import java.lang.reflect.Field

class CommonTopBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val backVisible: Boolean

    private val title: String?

    private val needStatusBarHeight: Boolean

    var backClickHandler: (() -> Unit)? = null

    /**
     * Layout resource inflated into the right-menu container; init sets it from the attribute,
     * with -1 when the attribute is absent, and only init inflates it.
     */
    var rightMenuViewId:Int? = null

    var rightMenuClickHandler: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.base_common_top_bar_layout, this, true)
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTopBarView)
        backVisible = typeArray.getBoolean(R.styleable.CommonTopBarView_backVisible, true)
        title = typeArray.getString(R.styleable.CommonTopBarView_topBarTitle)
        needStatusBarHeight = typeArray.getBoolean(R.styleable.CommonTopBarView_needStatusBarHeight, false)

        rightMenuViewId =
            typeArray.getResourceId(R.styleable.CommonTopBarView_rightMenuViewId, -1)

        // The typed array must be recycled, so every attribute is copied into a field before this.
        typeArray.recycle()

        val ivBack = findViewById<ImageView>(R.id.CommonTopBar_ivBack)
        val tvTitle = findViewById<TextView>(R.id.CommonTopBar_tvTitle)
        ivBack.visibility = if (backVisible) View.VISIBLE else View.GONE
        // An absent or empty title attribute leaves the title view with whatever text the layout
        // gives it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.text = title
        }
        val statusHeightView = findViewById<View>(R.id.CommonTopBar_statusHeight)
        if (needStatusBarHeight) {
            val layoutParams = statusHeightView.layoutParams
            // The status bar height is read once from the system dimension resources and cached
            if (StatusBarHeight.height == -1) {
                var heightField: Field? = null
                var dimenInstance: Any? = null
                try {
                    val dimenClass = Class.forName("com.android.internal.R\$dimen")
                    dimenInstance = dimenClass.newInstance()
                    // On devices that StatusBarCompat flags for a large status bar, the large
                    // dimension is tried first; if that field is missing, the lookup falls back to
                    // the standard one.
                    if (StatusBarCompat.useLargeStatusBarHeight()) {
                        try {
                            heightField = dimenClass.getField("status_bar_height_large")
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                    if (heightField == null) {
                        heightField = dimenClass.getField("status_bar_height")
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                if (heightField != null && dimenInstance != null) {
                    try {
                        // The static field holds a resource id, which is converted to pixels with
                        // this context's resources; any failure leaves the cached height at -1.
                        val resId = Integer.parseInt(heightField.get(dimenInstance).toString())
                        StatusBarHeight.height = context.resources.getDimensionPixelSize(resId)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                val largeScreen: Boolean
                // The screen-size result is also cached in StatusBarCompat, so later bars skip
                // reading the configuration.
                if (StatusBarCompat.screenSizeChecked) {
                    largeScreen = StatusBarCompat.largeScreen
                } else {
                    largeScreen = (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
                    StatusBarCompat.largeScreen = largeScreen
                    StatusBarCompat.screenSizeChecked = true
                }
                // Example: on a large screen with a reported 30dp bar, the spacer collapses to 0.
                // If reflection failed, the height is still -1, which falls to the else branch and
                // becomes 25dp. A cached 0 also skips the -1 check on later bars.
                if (largeScreen && StatusBarHeight.height > dp2px(context, 25f)) {
                    StatusBarHeight.height = 0
                } else if (StatusBarHeight.height <= 0) {
                    StatusBarHeight.height = dp2px(context, 25f)
                }
            }
            layoutParams.height = StatusBarHeight.height
            statusHeightView.layoutParams = layoutParams
            statusHeightView.visibility = View.VISIBLE
        } else {
            statusHeightView.visibility = View.GONE
        }

        ivBack.setOnClickListener(TopBarBackListener(this))

        val rightMenuView= findViewById<LinearLayout>(R.id.CommonTopBar_flRightMenu)
        // Inflation happens only for a real resource id; otherwise the container keeps its
        // layout-defined visibility.
        if (rightMenuViewId!=null&&rightMenuViewId!=-1){
            LayoutInflater.from(context).inflate(rightMenuViewId!!,rightMenuView,true)
            rightMenuView.visibility=View.VISIBLE
            // The whole container receives the click, not each inflated child.
            rightMenuView.setNoDoubleClick({ _ ->
                rightMenuClickHandler?.invoke()
            } )
        }

    }

    /**
     * Resolves the string resource and delegates, so both overloads end in the same title view.
     */
    fun setTitle(resId: Int) {
        setTitle(resources.getString(resId))
    }

    fun setTitle(title: String){
        val tvTitle = findViewById<TextView>(R.id.CommonTopBar_tvTitle)
        tvTitle.text = title
    }
}
