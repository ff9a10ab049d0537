/*
 * Runs when the user confirms deleting a collected name. It finds the stored record whose family
 * plus given name equals this row's name and deletes it, or deletes the row's own bean if none
 * matches. It then removes the row from the fragment's list and refreshes the adapter. When the
 * list becomes empty, collectState is set to false.
 */
package app.name.collect.dialog

import android.content.DialogInterface
import oms.mmc.liba_name.bean.UserInfo
import oms.mmc.liba_name.function.collect.ui.NameCollectListFragment

class DeleteCollectClickListener(private val fragment: NameCollectListFragment, private val bean: UserInfo) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val provider = NameCollectListFragment.obtainViewModel(fragment).provider
        var currentUserInfo: UserInfo? = null
        val userInfoList = provider.queryAllUserInfos()
        val name = String(bean.name.familyName) + String(bean.name.givenName)
        // The first record with a matching name wins, so other records with the same name stay
        // stored.
        for (info in userInfoList) {
            val realName = String(info.name.familyName) + String(info.name.givenName)
            if (realName == name) {
                currentUserInfo = info
                break
            }
        }

        provider.deleteUserInfo(currentUserInfo ?: bean)
        fragment.collectList.remove(bean)
        fragment.adapter?.notifyDataSetChanged()

        if (fragment.collectList.size == 0) {
            fragment.viewModel.collectState.value = false
        }
    }
}
