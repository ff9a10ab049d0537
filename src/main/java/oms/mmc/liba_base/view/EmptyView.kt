/*
 * Shows a centered placeholder with an image and a tip text, inflated from a fixed layout;
 * showEmpty and showNetworkError set preset string and image pairs, while setImg and setTip let
 * callers supply their own.
 */
package oms.mmc.liba_base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import oms.mmc.liba_base.R

class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val tipView : TextView
    private val imageView : ImageView
    init {
        LayoutInflater.from(context).inflate(R.layout.base_view_empty_view, this, true)
        tipView = findViewById(R.id.EmptyView_tvTip)
        imageView = findViewById(R.id.EmptyView_ivImg)

        // Centers the inflated content within this LinearLayout.
        gravity = Gravity.CENTER
    }

    fun showEmpty(){
        setTip(R.string.base_common_empty_data)
        setImg(R.drawable.base_img_empty)
    }

    /**
     * Uses the same image as showEmpty; only the tip text differs.
     */
    fun showNetworkError(){
        setTip(R.string.base_common_network_error)
        setImg(R.drawable.base_img_empty)
    }

    fun setImg(resId: Int){
        imageView.setImageResource(resId)
    }

    fun setTip(resId: Int){
        tipView.setText(resId)
    }

    fun setTip(tipContent: String){
        tipView.text = tipContent
    }

}
