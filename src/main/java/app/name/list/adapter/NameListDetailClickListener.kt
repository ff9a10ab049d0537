/*
 * Opens the analysis screen for a tapped name-list row. The given-name length it passes is the
 * full name length minus the family length, for example 3 − 1 = 2. The adapter's context must be a
 * non-null Activity, because the screen is started for result with code 1001.
 */
package app.name.list.adapter

import android.app.Activity
import android.view.View
import oms.mmc.liba_name.bean.NameListItemInfoBean
import oms.mmc.liba_name.function.analysis.ui.NameAnalysisActivity

class NameListDetailClickListener(private val adapter: NameListAdapter, private val bean: NameListItemInfoBean) : View.OnClickListener {

    override fun onClick(v: View) {
        val name = adapter.buildNameString(bean)
        val intent = NameAnalysisActivity.createIntent(adapter.context!!, name, adapter.params.birthday, adapter.params.gender, bean.type,
                name.length - adapter.params.family_name.length)
        (adapter.context as Activity).startActivityForResult(intent, 1001)
    }
}
