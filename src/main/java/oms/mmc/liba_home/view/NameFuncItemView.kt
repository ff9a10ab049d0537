/*
 * Inflates a fixed layout and fills its title, introduction text and icon from the
 * NameFuncItemView XML attributes.
 */
package oms.mmc.liba_home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import oms.mmc.liba_home.R

class NameFuncItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.home_view_name_func_item, this, true)
        val array = context.obtainStyledAttributes(attrs, R.styleable.NameFuncItemView)
        val title = array.getString(R.styleable.NameFuncItemView_funcTitle)
        val introduce = array.getString(R.styleable.NameFuncItemView_funcIntroduce)
        // Without the funcIcon attribute, the resource id defaults to -1.
        val icon = array.getResourceId(R.styleable.NameFuncItemView_funcIcon,-1)

        findViewById<TextView>(R.id.NameFuncItem_tvTitle).text = title
        findViewById<TextView>(R.id.NameFuncItem_tvIntroduce).text = introduce
        findViewById<ImageView>(R.id.NameFuncItem_ivIcon).setImageResource(icon)

        // Recycled only once all three values have been copied into the views.
        array.recycle()
    }
}
