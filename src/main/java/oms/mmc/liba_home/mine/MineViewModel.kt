/*
 * Holds the Mine tab's profile state as LiveData, seeded once at construction from the login
 * handler and UnlockManager; the fragment refreshes it on resume.
 */
package oms.mmc.liba_home.mine

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.mmc.linghit.login.core.LoginMsgHandler
import app.util.getResString
import oms.mmc.liba_base.viewmodel.BaseViewModel
import oms.mmc.liba_home.R
import oms.mmc.liba_pay.manager.UnlockManager

class MineViewModel(
    savedState: SavedStateHandle
) : BaseViewModel() {
    /**
     * Set by the fragment in onViewCreated and cleared in onCleared so the view model does not
     * keep the activity alive.
     */
    var activity: Activity? = null

    var avatarUrl = MutableLiveData<String?>()
    var nickName = MutableLiveData<String>()
    var loginState = MutableLiveData<Boolean>()
    var unlockState = MutableLiveData<Boolean>()

    init {

        loginState.setValue(LoginMsgHandler.getMsgHandler().isLogin)
        if (loginState.value == true) {
            avatarUrl.setValue(LoginMsgHandler.getMsgHandler().userInFo.avatar)
            val s = LoginMsgHandler.getMsgHandler().userInFo.nickName
            // An empty nick name shows a placeholder string, while a logged-out user gets a
            // separate not-logged-in string and no avatar.
            if (TextUtils.isEmpty(s)) {
                nickName.setValue(getResString(this, R.string.home_mine_nick_name_empty))
            } else {
                nickName.setValue(s)
            }
        } else {
            nickName.setValue(getResString(this, R.string.home_mine_login_no_login))
        }
        unlockState.setValue(UnlockManager.getInstance().allUnlocked)

    }

    override fun onCleared() {
        activity = null
        super.onCleared()
    }


}
