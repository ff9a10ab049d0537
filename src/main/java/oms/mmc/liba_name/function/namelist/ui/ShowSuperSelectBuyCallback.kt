/*
 * Wraps the fragment's showSuperSelectBuyDialog call as a no-argument function to pass as a
 * callback.
 */
package oms.mmc.liba_name.function.namelist.ui

import name.list.ui.NameListFragment
class ShowSuperSelectBuyCallback(private val fragment: NameListFragment) : () -> Unit {

    override fun invoke() {
        // 显示高级功能解锁弹框
        fragment.showSuperSelectBuyDialog()
    }


}
