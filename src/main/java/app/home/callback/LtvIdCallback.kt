package app.home.callback

import app.data.prefs.AppPreferences
import com.mmc.linghit.login.core.LoginMsgHandler
import oms.mmc.liba_home.main.MainActivity
import oms.mmc.util.LtvUtil

/**
 * Callback on fetching LTV ID.
 * Save LTV ID, then refresh the user center id or report a visitor
 * 获取LTV Id的回调
 * 保存LTV Id，然后刷新用户中心Id或上报访客
 */
class LtvIdCallback(private val activity: MainActivity) : LtvUtil.Callback {
    override fun onFinish(str: String?) {
        // Saved under "app_ltv_id" even when str is null, before either branch below. apply()
        // updates the preferences in memory at once and writes to disk later.
        AppPreferences.getInstance().preferences.edit().putString("app_ltv_id", str).apply()

        if (LoginMsgHandler.getMsgHandler().isLogin()) {
            activity.saveUserCenterId()
        } else {
            activity.reportVisitor()
        }
    }
}
