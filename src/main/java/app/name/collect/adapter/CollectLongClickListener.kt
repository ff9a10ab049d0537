/*
 * Forwards a long press on a collected-name row to the adapter's optional onItemLongClick
 * callback, along with that row's UserInfo.
 */
package app.name.collect.adapter

import android.view.View
import oms.mmc.liba_name.bean.UserInfo

class CollectLongClickListener(private val adapter: CollectNameAdapter, private val bean: UserInfo) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        adapter.onItemLongClick?.invoke(bean)
        // True is returned even when the callback is null, so the press is consumed either way.
        return true
    }
}
