package name.archive.adapter

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import app.contact.store.ContactManager
import oms.mmc.liba_pay.bean.UserNameArchiveBean

/**
 * Makes the tapped archive the default person. type 1 is the "set default" text: the list then
 * shows the new default. type 0 is the row itself: the records page also closes.
 */
internal class ArchiveClickListener(
    private val type: Int,
    private val adapter: NameArchiveAdapter,
    private val bean: UserNameArchiveBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        ContactManager().setStoredPersonId(bean.id)
        adapter.defaultRecordId = bean.id
        adapter.notifyDataSetChanged()
        if (type == 0) {
            var context = v.context
            while (context is ContextWrapper && context !is Activity) {
                context = context.baseContext
            }
            (context as? Activity)?.finish()
        }
    }
}
