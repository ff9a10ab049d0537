/*
 * Wraps a TagFlowLayout centred inside a FrameLayout and feeds it string tags through an adapter
 * that inflates one TextView per tag, with side padding read from XML. setData stores the list and
 * installs a fresh adapter. The selection getters read the flow layout's selectedList, and
 * getSelectedTagsData maps those positions back into the stored list, so it reflects only the
 * latest setData call.
 */
package oms.mmc.liba_name.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.mmc.core.action.view.FlowLayout
import com.mmc.core.action.view.TagAdapter
import com.mmc.core.action.view.TagFlowLayout

import oms.mmc.liba_name.R

class TagsLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /*内部使用TagFlowLayout布局*/
    private val tagFlowLayout = TagFlowLayout(context, null)
    /*tag左右的留白*/
    private val tagPadding:Int
    private var tagData:List<String>? =null

    init {
        val typedArray=context.obtainStyledAttributes(attrs,R.styleable.TagsLayout)
        // The padding defaults to 25 when the attribute is absent; getDimension yields pixels and
        // toInt drops the fraction, so 25.7 becomes 25.
        this.tagPadding= typedArray.getDimension(R.styleable.TagsLayout_tagLeftRightPadding,25f).toInt()
        typedArray.recycle()
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER
        this.addView(tagFlowLayout,lp)
    }

    /**
     * 获得真正内部布局的 TagLayout 对象
     */
    fun getRealTagLayout():TagFlowLayout{
        return tagFlowLayout
    }

    /**
     * 获取选择的项的Position
     */
    fun getSelectedPositionList():List<Int>{
        return tagFlowLayout.selectedList.toList()
    }

    /**
     * 获取选择的tag内容List
     */
    fun getSelectedTagsData():List<String>{
        // Before any setData call there is nothing to map positions against, so an empty list is
        // returned.
        if (tagData==null){
            return arrayListOf()
        }
        val selectList=tagFlowLayout.selectedList
        val newList=ArrayList<String>(selectList.size)
        for (t in selectList){
            newList.add(tagData!![t])
        }
        return newList
    }

    /**
     * tags数据设置
     */
    fun setData(list:List<String>){
        tagData=list
        val adapter= TagViewAdapter(list)
        tagFlowLayout.adapter=adapter
        requestLayout()
    }

    inner class TagViewAdapter(data:List<String>):TagAdapter<String>(data){
        override fun getView(parent: FlowLayout, position: Int, t: String?): View {
            val view=inflater.inflate(R.layout.name_view_tags_view,parent,false) as TextView
            // Only left and right padding are replaced; top and bottom keep the values from the
            // inflated layout.
            view.setPadding(tagPadding,view.paddingTop,tagPadding,view.paddingBottom)
            view.text = t
            return view
        }

    }
}
