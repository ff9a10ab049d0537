/*
 * Shows a NameSelectCaseEnum's dataList as checkboxes and hands the checked strings to a callback.
 * Checked state lives in checkedStates, keyed by list position. The adapter reads it when binding
 * a row, and CheckedChangeListener writes it when a box is toggled. selectItems pre-checks strings
 * by finding them in dataList, reset clears every mark, and confirm dismisses the dialog, then
 * collects the checked entries.
 */
package app.name.dialog

import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.dialog.BaseDialogFragment
import app.ui.click.OnViewClickListener
import oms.mmc.liba_name.R
import oms.mmc.liba_name.common.NameSelectCaseEnum

class SelectCaseDialog(private val dialogType: NameSelectCaseEnum = NameSelectCaseEnum.PIAN_PANG, private val onConfirm: ((List<String>) -> Unit)? = null) : BaseDialogFragment(true) {

    private val selectedItems = arrayListOf<String>()
    /**
     * Unchecking stores false rather than removing the key, so readers must test the value and not
     * only the key.
     */
    internal val checkedStates = SparseBooleanArray()
    private var adapter: DataAdapter? = null

    override fun getLayoutId(): Int = R.layout.name_dialog_select_case

    fun selectItems(list: List<String>) {
        if (list.isEmpty()) return
        val strArray = dialogType.dataList
        list
                .mapNotNull {
                    strArray.indexOf(it)
                }
                .filterNot { it == -1 }
                .forEach {
                    checkedStates.put(it, true)
                }
        // Before onViewCreated the adapter is still null, but the marks are kept and show at first
        // bind.
        adapter?.notifyDataSetChanged()
    }

    override fun onDetach() {
        super.onDetach()
        getActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = dialogType.title
        val tvTitle = view.findViewById<TextView>(R.id.SelectCaseDialog_tvTitle)
        tvTitle.text = title

        adapter = DataAdapter()

        val rlData = view.findViewById<RecyclerView>(R.id.SelectCaseDialog_rlData)
        rlData.layoutManager = LinearLayoutManager(context)
        rlData.adapter = adapter

        val ivClose = view.findViewById<ImageView>(R.id.SelectCaseDialog_ivClose)
        ivClose.setOnClickListener {
            onCloseSelectListener()
        }

        val tvReset = view.findViewById<TextView>(R.id.SelectCaseDialog_tvReset)
        tvReset.setOnClickListener {
            onResetListener()
        }

        val tvConfirm = view.findViewById<TextView>(R.id.SelectCaseDialog_tvConfirm)
        // This calls the onConfirm method, not the constructor callback of the same name.
        tvConfirm.setOnClickListener(OnViewClickListener({
            onConfirm()
        }))
    }

    private fun onResetListener() {
        checkedStates.clear()
        // Rebinding makes every box read false from the now empty checkedStates.
        adapter?.notifyDataSetChanged()
    }

    fun onConfirm() {
        dismiss()
        selectedItems.clear()
        val strList = dialogType.dataList
        // SparseBooleanArray keeps its keys sorted, so the result follows dataList order. Checking
        // positions 3 then 1 gives entries 1 and 3.
        for (i in 0 until checkedStates.size()) {
            if (checkedStates.valueAt(i)) {
                selectedItems.add(strList[checkedStates.keyAt(i)])
            }
        }
        // Passes the selectedItems field itself, which the next confirm clears and refills.
        onConfirm?.invoke(selectedItems)
    }

    private fun onCloseSelectListener() {
        dismiss()
    }

    inner class DataAdapter : RecyclerView.Adapter<ItemViewHolder>() {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        /**
         * Lets CheckedChangeListener reach the outer dialog's checkedStates.
         */
        val dialog: SelectCaseDialog
            get() = this@SelectCaseDialog

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view = inflater.inflate(R.layout.name_item_select_case_dialog, parent, false)
            return ItemViewHolder(view)
        }

        override fun getItemCount(): Int {
            return dialogType.dataList.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val str = dialogType.dataList[position]
            holder.checkBox.text = str
            // The tag must be set before isChecked changes, because the listener reads it to know
            // which position to write.
            holder.checkBox.tag = position
            // A fresh listener replaces the one left on a recycled view. Setting isChecked just
            // after it fires the listener, which writes the same stored value back.
            holder.checkBox.setOnCheckedChangeListener(CheckedChangeListener(this))
            holder.checkBox.isChecked = checkedStates.get(position, false)
        }
    }

    inner class ItemViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = itemView.findViewById(R.id.SelectCaseItem_cbName)
    }
}
