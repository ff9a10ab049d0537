/*
 * Callbacks a list screen implements for login, empty, error and paging states.
 */
package oms.mmc.liba_base.ui

interface BaseRvRefreshView {
    /**
     * 这个状态就是登录状态
     * 这个要看具体的业务需要
     */
    fun needLoginStatus()

    fun emptyMsg()

    fun networkErrorView()

    fun noMoreData()

    fun justFinishLoadMore()

}
