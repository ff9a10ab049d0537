/*
 * Writes each checkbox toggle into the dialog's checkedStates, keyed by the Int position held in
 * the view's tag.
 */
package app.name.dialog

import android.widget.CompoundButton

class CheckedChangeListener constructor(private val adapter: SelectCaseDialog.DataAdapter) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val index = buttonView.tag as Int
        adapter.dialog.checkedStates.put(index, isChecked)
    }
}
