/*
 * Shows a list of nickname beans by inflating a data-bound row layout for each item and binding
 * that item's bean into it. The list is held by reference and never copied, so a caller that
 * changes it must notify this adapter itself.
 */
package name.nicklist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.name.databinding.NickNameBinding
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.ApiNickNameBean

class NickNameAdapter(
    context: Context,
    private val names: List<ApiNickNameBean.DataBean>
) : RecyclerView.Adapter<NickNameAdapter.NickNameViewHolder?>() {

    private val inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return names.size
    }

    override fun onBindViewHolder(holder: NickNameViewHolder, position: Int) {
        // Fetches the binding that DataBindingUtil.inflate attached to the root in
        // onCreateViewHolder; if it is null, the row is left unbound.
        val binding: NickNameBinding? = DataBindingUtil.getBinding(holder.itemView)
        val bean = names[position]
        // setVariable takes a generated binding variable id, and executePendingBindings applies
        // the new bean at once so a recycled row does not briefly show the previous item.
        binding?.setVariable(10, bean)
        binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NickNameViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.name_item_nick_name_list,
            parent,
            false
        )
        return NickNameViewHolder(binding.root)
    }

    inner class NickNameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
