/*
 * Shows generated name candidates in a data-bound RecyclerView. Each bind pushes the item into the
 * row's binding and fills the name view from its word list. It also marks the collect icon
 * according to whether the joined name is in collectProvider.names. Row taps and icon taps go to
 * NameListDetailClickListener and NameListCollectClickListener, which read buildNameString, params
 * and collectProvider from this adapter.
 */
package app.name.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.name.databinding.ListItemBindingBase
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameListItemInfoBean
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_name.function.collect.db.NameCollectProvider

class NameListAdapter(val context: Context?, private val nameList: List<NameListItemInfoBean>, val params: NameListParamsBean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    /**
     * Shared with NameListCollectClickListener, which adds and deletes through this same provider.
     */
    var collectProvider: NameCollectProvider = NameCollectProvider.getInstance()

    override fun getItemCount(): Int {
        return nameList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as NameListItemHolder?
        val binding: ListItemBindingBase? = DataBindingUtil.getBinding(itemHolder!!.itemView)
        val bean = nameList!![position]

        //绑定数据
        binding?.setVariable(9, bean)

        //设置点击事件
        binding?.root?.setOnClickListener(NameListDetailClickListener(this, bean!!))

        //设置数据
        binding?.topNameView?.setupData(bean.wordList)
        // Applies the bound values immediately rather than on the next frame, so a recycled row
        // does not briefly show its previous item.
        binding?.executePendingBindings()

        //检查本地数据库，是否需要显示收藏
        val name = buildNameString(bean)
        // The collected flag is captured at bind time. After a toggle, the collect listener
        // rebinds the row so that the flag and icon are recomputed.
        val isCollected = collectProvider.names.contains(name)
        if (isCollected) {
            binding?.iconImage?.setImageResource(R.drawable.name_list_collect_icon_selected)
        } else {
            binding?.iconImage?.setImageResource(R.drawable.name_list_collect_icon_normal)
        }
        binding?.iconImage?.setOnClickListener(NameListCollectClickListener(this, isCollected = isCollected, nameText = name, bean = bean, position = position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated through DataBindingUtil so that DataBindingUtil.getBinding in onBindViewHolder
        // can find the binding on the root view.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.name_item_name_list, parent, false)
        val view = binding.root
        return NameListItemHolder(view)
    }

    internal inner class NameListItemHolder(view: View) : RecyclerView.ViewHolder(view)


    /**
     * Concatenates each word's name in order, for example "a", "b", "c" to "abc". The same string
     * serves as the collection key and as the name sent to analysis.
     */
    fun buildNameString(bean: NameListItemInfoBean): String {
        val sb = StringBuffer()
        for (word in bean.wordList) {
            sb.append(word.name)
        }
        return sb.toString()
    }
}
