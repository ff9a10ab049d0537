/*
 * Binds naming archive records into list rows and marks the row whose id equals defaultRecordId.
 * That id is read once from ContactManager when the adapter is built, and afterwards changes only
 * when code assigns defaultRecordId, so a later change to the stored id does not show until then.
 * Each row gets two ArchiveClickListener instances, code 0 on the row root and code 1 on the name
 * text. The list passed in is held by reference, so its owner changes that list and then calls
 * notifyDataSetChanged.
 */
package name.archive.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.contact.store.ContactManager
import app.name.databinding.UserNameArchiveBaseBinding
import androidx.databinding.DataBindingUtil
import oms.mmc.liba_name.R
import oms.mmc.liba_pay.bean.UserNameArchiveBean

/**
 * A simple [RecyclerView.Adapter] of name archive records
 */
internal class NameArchiveAdapter(
    private val context: Context,
    private val mArchiveDataList: List<UserNameArchiveBean>
) : RecyclerView.Adapter<NameArchiveAdapter.ArchiveViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val recordStore = ContactManager()
    var defaultRecordId: String? = recordStore.getStoredPersonId()

    override fun getItemCount(): Int = mArchiveDataList.size

    override fun onBindViewHolder(holder: ArchiveViewHolder, position: Int) {
        val bean = mArchiveDataList[position]
        // getBinding returns the binding made in onCreateViewHolder; with no binding, every ?.
        // call below is skipped and the row stays unbound.
        val binding = DataBindingUtil.getBinding<UserNameArchiveBaseBinding>(holder.itemView)
        binding?.setVariable(2, bean)
        // The default row shows the current-default text in red and is disabled, and any other row
        // shows the set-default text in blue, enabled; both branches set all three properties
        // because recycled views keep their previous state.
        if (bean.id == defaultRecordId) {
            binding?.nameTextView?.setTextColor(context.resources.getColor(R.color.base_main_color_red))
            binding?.nameTextView?.setText(R.string.name_archive_record_cur_default)
            binding?.nameTextView?.isEnabled = false
        } else {
            binding?.nameTextView?.setTextColor(context.resources.getColor(R.color.base_main_color_blue))
            binding?.nameTextView?.setText(R.string.name_archive_record_set_default)
            binding?.nameTextView?.isEnabled = true
        }
        binding?.root?.setOnClickListener(ArchiveClickListener(0, this, bean))
        binding?.nameTextView?.setOnClickListener(ArchiveClickListener(1, this, bean))
        binding?.executePendingBindings()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArchiveViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.name_item_archive_record,
            parent,
            false
        )
        return ArchiveViewHolder(binding.root)
    }

    inner class ArchiveViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
