/*
 * Shows the Mine tab, a data-bound fragment whose views read from a fragment-scoped MineViewModel.
 * The adapter registers a MineAdapterItem under key 3, giving bound items a way back to this
 * fragment. Each onResume re-reads login and unlock state into the view model's LiveData, so
 * changes made on other screens appear when the tab returns. onViewCreated hands the host activity
 * to the view model, which drops it in onCleared.
 */
package oms.mmc.liba_home.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.args.MultiTypeAdapter
import app.home.mine.BaseMineFragment
import com.mmc.linghit.login.core.LoginMsgHandler
import oms.mmc.liba_home.R
import oms.mmc.liba_pay.manager.UnlockManager

class MainTabMineFragment : BaseMineFragment() {
    val mineViewModel: MineViewModel by viewModels()

    override fun createBindingParams() =
        MultiTypeAdapter(mineViewModel).apply {
            register(3, MineAdapterItem())
        }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_main_tab_mine
    }

    override fun useDataBinding(): Boolean {
        return true
    }

    fun clearCache() {
    }

    /**
     * When logged out, nick name and avatar keep whatever values they already held; only the
     * unlock state is refreshed on every call.
     */
    fun updateUserInfo() {
        if (LoginMsgHandler.getMsgHandler().isLogin) {
            val userInfo = LoginMsgHandler.getMsgHandler().userInFo
            val nickName = userInfo.nickName
            mineViewModel.nickName.setValue(
                if (TextUtils.isEmpty(nickName)) getString(R.string.home_mine_nick_name_empty) else nickName
            )
            mineViewModel.avatarUrl.setValue(LoginMsgHandler.getMsgHandler().userInFo.avatar)
        }
        mineViewModel.unlockState.setValue(UnlockManager.getInstance().allUnlocked)
    }

    override fun onResume() {
        super.onResume()
        updateUserInfo()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mineViewModel.activity = activity
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class MineAdapterItem {
        val fragment: MainTabMineFragment
            get() = this@MainTabMineFragment
    }

}
