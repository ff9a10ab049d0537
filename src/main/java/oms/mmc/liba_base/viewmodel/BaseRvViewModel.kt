/*
 * Adds a late-assigned refresh view and abstract load and refresh hooks to BaseViewModel.
 */
package oms.mmc.liba_base.viewmodel

import oms.mmc.liba_base.ui.BaseRvRefreshView

abstract class BaseRvViewModel : BaseViewModel(){

    lateinit var refreshView: BaseRvRefreshView

    abstract fun loadData()

    abstract fun refreshData()

}
