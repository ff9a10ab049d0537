/*
 * Renders popular-entry rows with data binding, showing either the characters with their pinyin
 * or, for entries with no characters, only the pinyin joined by spaces. Every row shows the same
 * button title given at construction, and a tap on a row passes that row's bean to the onItemClick
 * callback. The names list is kept by reference, so the caller updates it in place and then
 * notifies the adapter.
 */
package name.popular.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.name.databinding.NamePopularItemBinding
import app.contact.store.ContactManager
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NamePopularItemInfoBean

/**
 * 流行名字
 *
 */
class PopularNameAdapter(
    context: Context,
    private val names: List<NamePopularItemInfoBean>,
    private val goBtnTitle: String,
    private val onItemClick: (item: NamePopularItemInfoBean) -> Unit
) : RecyclerView.Adapter<PopularNameAdapter.PopularNameViewHolder?>() {
    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
        val contactManager = ContactManager()
        contactManager.archiveBean
    }

    override fun getItemCount(): Int {
        return names.size
    }

    override fun onBindViewHolder(holder: PopularNameViewHolder, position: Int) {
        val binding: NamePopularItemBinding? = DataBindingUtil.getBinding(holder.itemView)
        val bean = names[position]
        binding?.setVariable(11, bean)
        // The listener is set again on every bind, so a recycled row always reports the bean it
        // currently shows.
        binding?.root?.setOnClickListener { onItemClick(bean) }
        if (bean.zi == null) {
            binding?.goTipView?.visibility = View.VISIBLE
            binding?.nameView?.visibility = View.GONE
            if (binding?.goTipView != null) {
                // Builds the text by adding each syllable and a space; for example, ["ming","yue"]
                // gives "ming yue " with a trailing space.
                var pinyin = ""
                for (s in bean.pingYin) {
                    pinyin = "$pinyin$s "
                }
                binding.goTipView.text = pinyin
            }
        } else {
            // A recycled row may come from the branch above, so the visibility is set again here.
            binding?.goTipView?.visibility = View.GONE
            binding?.nameView?.visibility = View.VISIBLE
            binding?.nameView?.updateViews(bean.pingYin.toTypedArray(), bean.zi.toTypedArray())
        }
        // The same title goes on every row, whatever the entry is.
        binding?.pinYinView?.text = goBtnTitle
        binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularNameViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.name_item_name_popular_list,
            parent,
            false
        )
        return PopularNameViewHolder(binding.root)
    }

    inner class PopularNameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
