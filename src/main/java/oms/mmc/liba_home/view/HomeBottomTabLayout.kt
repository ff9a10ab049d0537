/*
 * Builds a row of equal-width bottom tabs from the tabs array in the assets file tab.json, and
 * switches fragments inside a container view as tabs are selected. The constructor parses each
 * entry into a TabConfig and creates, per entry, a RelativeLayout holding an icon, a label and a
 * hidden red dot, in that child order, which later lookups by child index depend on. tabConfigs,
 * tabViews and fragments are parallel lists indexed by tab position. A selection, from selectTab
 * or from a click, first restyles every tab and then hides the other fragments and adds or shows
 * the chosen one through the activity's support FragmentManager. Only a click reports to the
 * callback.
 */
package oms.mmc.liba_home.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import oms.mmc.liba_home.R

/**
 * Needs the container_id attribute to name the view that receives tab fragments, and a
 * FragmentActivity as its context.
 */
class HomeBottomTabLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener {

    //底部tab的一些参数配置
    data class TabConfig(
            var tabName: String,
            var tabTag: String,
            var iconNormal: String,
            var iconSelected: String,
            var textColorNormal: String,
            var textColorSelected: String
    ) : Serializable

    //点击底部tab回调
    interface HomeBottomTabLayoutCallback {
        //点击底tab后进行的操作
        //index，当前点中的index
        //tag，当前点中的tag值
        fun onClickChangeTab(index: Int, tag: String)

        //根据tab的tag获取fragment
        fun getFragmentByTag(tag: String): Fragment?
    }

    //所有tab的view的容器
    private var tabViews: ArrayList<ViewGroup>? = null

    //当前选择的是第几个tab
    private var selectedIndex: Int = 0

    //所有Tab的配置项
    private var tabConfigs: ArrayList<TabConfig>? = null

    //所有tab绑定的Fragment容器
    private var fragments: ArrayList<Fragment?>? = null

    //点击底tab后的回调是
    private var callback: HomeBottomTabLayoutCallback? = null

    //fragment管理器
    var fragmentManager: FragmentManager? = null

    //正常与按下时的字体颜色
    private var normalTextColor: Int = Color.GRAY
    /**
     * Both colour fields are overwritten for each config in init, so they end up holding the last
     * tab's colours; setTabSelected uses them only as a fallback when a config is missing.
     */
    private var selectedTextColor: Int = Color.BLACK

    //底部fragment容器的Id
    private var containerId: Int = -1

    //可否点击tab
    private var canClickTab: Boolean = true

    init {
        // Any failure while reading tab.json, parsing it or building the views is rethrown, so a
        // missing asset or malformed JSON stops the view from being created.
        try {
            //获取asset下tab.json文件，根据这个文件的配置显示底部tab
            val `is` = context.assets.open("tab.json")
            // Reads the asset in 256-byte chunks until read returns -1, then decodes the whole
            // buffer as UTF-8.
            val buffer = ByteArrayOutputStream()
            val byte = ByteArray(256)
            var length = `is`.read(byte)
            while (length != -1) {
                buffer.write(byte, 0, length)
                length = `is`.read(byte)
                buffer.flush()
            }
            val result = buffer.toString("UTF-8")
            `is`.close()
            buffer.close()

            if (!TextUtils.isEmpty(result)) {
                try {
                    val obj = JSONObject(result)
                    val tabArray = obj.optJSONArray("tabs")
                    // Each element of tabs is turned back into a string and mapped by Gson onto
                    // TabConfig by field name; with an empty array tabConfigs stays null and no
                    // tabs are built.
                    if (tabArray.length() > 0) {
                        tabConfigs = ArrayList(tabArray.length())
                        for (i in 0 until tabArray.length()) {
                            val config = Gson().fromJson(tabArray.optJSONObject(i).toString(), TabConfig::class.java)
                            tabConfigs?.add(config)
                        }
                    }
                } catch (e: JSONException) {
                    throw e
                }
            }

            /**
             * 获取XML中的相关配置项
             */
            val array = context.obtainStyledAttributes(attrs, R.styleable.HomeBottomTabLayout)
            //fragment容器id
            containerId = array.getResourceId(R.styleable.HomeBottomTabLayout_container_id, -1)
            array.recycle()

            this.orientation = HORIZONTAL

            // The context must be a FragmentActivity; otherwise the cast throws
            // ClassCastException, and the constructor fails with it.
            fragmentManager = (context as FragmentActivity).supportFragmentManager

            if (!tabConfigs.isNullOrEmpty()) {
                tabViews = ArrayList(tabConfigs?.size ?: 0)
                fragments = ArrayList()

                // Each config, in order, gets a tab container weighted 1 so all tabs share the
                // width equally, tagged with tabTag so that onClick can find its position.
                tabConfigs?.forEach { config ->
                    normalTextColor = Color.parseColor(config.textColorNormal)
                    selectedTextColor = Color.parseColor(config.textColorSelected)

                    val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    val layout = RelativeLayout(context)
                    //将每个tab都写成上图文，下文字的样式，且宽度都一样
                    val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    layout.tag = config.tabTag
                    addView(layout, params)

                    //tab的图片
                    val icon = ImageView(context)
                    val iconId = getDrawableResId(config.iconNormal)
                    icon.setImageResource(iconId)
                    // One MarginLayoutParams is reused: the icon copies it with only topMargin 12,
                    // while the label, copied after bottomMargin is set, gets top 12 and bottom 5.
                    // These margins and the 16 by 16 dot are raw pixels, not dp.
                    layoutParams.topMargin = 12
                    val iconParams = RelativeLayout.LayoutParams(layoutParams)
                    iconParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    icon.layoutParams = iconParams
                    layout.addView(icon)

                    //tab的正文
                    val text = TextView(context)
                    // tabName is a string resource name, not display text; it is looked up among
                    // this package's string resources.
                    val textId: Int = context.resources.getIdentifier(config.tabName, "string", context.packageName)
                    text.setText(textId)
                    text.gravity = Gravity.CENTER_HORIZONTAL
                    text.setTextColor(normalTextColor)
                    text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f)
                    layoutParams.bottomMargin = 5
                    val textParams = RelativeLayout.LayoutParams(layoutParams)
                    textParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    textParams.addRule(RelativeLayout.BELOW, layout.getChildAt(0).id)
                    textParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    text.layoutParams = textParams
                    layout.addView(text)

                    //tab的提示红点，隐藏，由setTipViewShow显示
                    val tipView = View(context)
                    tipView.background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(Color.RED)
                    }
                    tipView.visibility = View.GONE
                    val tipParams = RelativeLayout.LayoutParams(16, 16)
                    tipParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    tipParams.topMargin = 12
                    tipParams.rightMargin = 12
                    layout.addView(tipView, tipParams)


                    layout.setOnClickListener(this)
                    tabViews?.add(layout)
                    // A null placeholder keeps fragments the same length as tabConfigs until
                    // setFragmentSelected fills the slot.
                    fragments?.add(null)
                }
            }

        } catch (throwable: Throwable) {
            throw throwable
        }

    }

    /**
     * 设置Fragment选中
     */
    private fun setFragmentSelected(index: Int) {
        // Uses one transaction; with no FragmentManager nothing is hidden, added or committed.
        val ft = if (fragmentManager != null) (fragmentManager as FragmentManager).beginTransaction() else null
        val config = tabConfigs?.get(index)

        var fragment = fragmentManager?.findFragmentByTag(config?.tabTag)
        // isCreated means the manager holds no fragment with this tag yet, so the callback must
        // supply one; if the callback returns null, the non-null assertion below throws.
        val isCreated = fragment == null
        if (fragment == null) {
            fragment = callback?.getFragmentByTag(config?.tabTag ?: "")
        }
        fragments?.set(index, fragment)
        // Refreshes every slot from the fragments the manager already holds under each tag, so
        // fragments it restored are tracked and hidden too.
        tabConfigs?.forEachIndexed { i, c ->
            fragmentManager?.findFragmentByTag(c.tabTag)?.let { fragments?.set(i, it) }
        }

        // Hides all added fragments, then adds or shows the target in the same transaction.
        // Example: the first time tab 1 is selected, its fragment is added under its tag;
        // selecting it again later finds it by tag and shows it.
        fragments?.forEach { f ->
            if (f != null && f.isAdded && ft != null) {
                ft.hide(f)
            }
        }

        if (isCreated) {
            ft?.add(containerId, fragment!!, config?.tabTag)
        } else {
            ft?.show(fragment!!)
        }
        // commit schedules the transaction rather than running it at once.
        ft?.commit()
    }

    /**
     * 设置Tab选中
     */
    private fun setTabSelected(index: Int) {
        // Restyles every tab. The chosen tab gets the selected colour and icon and is disabled, so
        // a click on the tab that is already selected produces no onClick. The other tabs get the
        // normal style and are enabled again.
        tabViews?.forEachIndexed { i, viewGroup ->
            val config = tabConfigs?.get(i)
            val icon: ImageView = viewGroup.getChildAt(0) as ImageView
            val text: TextView? = viewGroup.getChildAt(1) as TextView?
            var color: Int
            var iconId: Int
            if (i == index) {
                // Colours are parsed again from each tab's own config; the shared fields serve
                // only when the config is missing.
                color = config?.let { Color.parseColor(it.textColorSelected) } ?: selectedTextColor
                iconId = getDrawableResId(config?.iconSelected ?: "")
                viewGroup.isEnabled = false
            } else {
                color = config?.let { Color.parseColor(it.textColorNormal) } ?: normalTextColor
                iconId = getDrawableResId(config?.iconNormal ?: "")
                viewGroup.isEnabled = true
            }
            icon.setImageResource(iconId)
            text?.setTextColor(color)
        }
    }

    /**
     * 根据图片名字获取图片ID
     */
    fun getDrawableResId(name: String): Int {
        // Looks the name up among this package's drawables; getIdentifier returns 0 when none
        // matches.
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }

    /**
     * tab选中,且不响应回调
     */
    fun selectTab(index: Int) {
        // The valid range is 0 up to the number of configs, exclusive; with no configs every index
        // throws.
        if (index < 0 || index >= (tabConfigs?.size ?: 0)) {
            throw IndexOutOfBoundsException("没有这么多tab，index值：" + index)
        }
        setTabSelected(index)
        // Does the same restyle and fragment switch as a click, but never calls onClickChangeTab.
        setFragmentSelected(index)
        selectedIndex = index
    }


    /**
     * 获取当前tab选中的标签tag
     */
    fun getCurrentSelectedTag(): String {
        // selectedIndex starts at 0, so before any selection this reports the first tab's tag, or
        // an empty string when there are no configs.
        val config = tabConfigs?.get(selectedIndex)
        return config?.tabTag ?: ""
    }

    /**
     * 获取当前tab选中的Fragment
     */
    fun getCurrentSelectedFragment(): Fragment? {
        // The slot stays null until that tab has been selected once or its fragment has been found
        // in the manager.
        return fragments?.get(selectedIndex)
    }

    /**
     * 获取所有fragmentList
     */
    fun getFragmentList(): List<Fragment?>? {
        // Returns the internal list itself, with null slots for tabs not yet shown.
        return fragments
    }

    /**
     * 获取当前选中的下标
     */
    fun getCurrentSelectedIndex(): Int {
        return selectedIndex
    }

    /**
     * 底部tab控件的点击
     */
    override fun onClick(v: View?) {
        // While clicks are turned off through setIsCanClickTab(false), taps are ignored entirely.
        if (!canClickTab) {
            return
        }

        // Maps the clicked view's tag back to a position; if no tab matches, index stays 0, and
        // with duplicate tags the last match wins.
        val tag: String = v?.tag as String
        var index = 0
        tabViews?.forEachIndexed { i, viewGroup ->
            val currTag: String = viewGroup.tag as String
            if (currTag == tag) {
                index = i
            }
        }
        setTabSelected(index)
        setFragmentSelected(index)
        selectedIndex = index
        // Reports after the switch, so the callback sees the new selection already applied.
        callback?.onClickChangeTab(index, tag)
    }

    /**
     * 设置点击底tab后的回调
     */
    fun setHomeBottomTabLayoutCallback(callback: HomeBottomTabLayoutCallback?) {
        this.callback = callback
    }

    /**
     * 设置可否点击tab
     */
    fun setIsCanClickTab(canClickTab: Boolean) {
        this.canClickTab = canClickTab
    }

    /**
     * 设置tipView的显示状态
     * tabTag
     */
    fun setTipViewShow(tabTag: String) {
        // Shows the dot on the first tab whose tabTag matches; the return leaves the whole
        // function at that match, and an unknown tag does nothing.
        tabConfigs?.forEachIndexed { index, config ->
            if (tabTag == config.tabTag) {
                setTipViewShow(index)
                return
            }
        }
    }

    /**
     * 设置tipView的显示状态
     * index 选中的tab的下标
     */
    fun setTipViewShow(index: Int) {
        // Only makes the dot visible; an index outside tabViews throws from get.
        tabViews?.get(index)?.let { group ->
            val tipView = group.getChildAt(2)
            tipView.visibility = View.VISIBLE
        }
    }

}
