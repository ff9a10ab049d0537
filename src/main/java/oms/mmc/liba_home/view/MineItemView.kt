/*
 * Inflates a fixed layout into a full-width row 65 dp high, and fills its title, icon and divider
 * from the MineItemView XML attributes.
 */
package oms.mmc.liba_home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.dpToPx
import oms.mmc.liba_home.R

class MineItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {


    init {
        // When this view is itself inflated from XML, the parent replaces these params with the
        // ones from that XML.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(65))
        LayoutInflater.from(context).inflate(R.layout.home_view_mine_item, this, true)
        val array = context.obtainStyledAttributes(attrs, R.styleable.MineItemView)
        val itemText = array.getString(R.styleable.MineItemView_itemText)
        val itemIcon = array.getResourceId(R.styleable.MineItemView_itemIcon, -1)
        // The icon is shown unless isHideIcon is true, and the divider is hidden only when
        // isShowLine is false; a missing itemIcon leaves -1 as the resource id.
        val isHideIcon = array.getBoolean(R.styleable.MineItemView_isHideIcon,false)
        val isShowLine=array.getBoolean(R.styleable.MineItemView_isShowLine,true)

        findViewById<TextView>(R.id.MineItem_tvTitle).text = itemText
        val itemIconView=findViewById<ImageView>(R.id.MineItem_ivIcon)
        if (isHideIcon){
            itemIconView.visibility= View.GONE
        }else{
            itemIconView.visibility= View.VISIBLE
            itemIconView.setImageResource(itemIcon)

        }
        if (!isShowLine){
            findViewById<View>(R.id.MineItem_viewLine).visibility= View.GONE
        }
        val view=findViewById<View>(R.id.MineItem_tvRedPoint) as TextView

        // The attribute array is recycled only after all values have been read.
        array.recycle()
    }
}
