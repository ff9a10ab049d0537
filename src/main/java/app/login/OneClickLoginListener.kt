/*
 * On click, passes the click's context to the login handler callback's goOldLogin, then finishes
 * the one-key login auth activity.
 */
package app.login

import android.content.Context
import android.view.View
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface
import com.mmc.linghit.login.core.LoginMsgHandler
import com.chuanglan.shanyan_sdk.OneKeyLoginManager

/**
 * 一键登录回调 监听
 */
object OneClickLoginListener : ShanYanCustomInterface {
    override fun onClick(context: Context?, view: View?) {
        val handler = LoginMsgHandler.getMsgHandler()
        handler.loginCallback.goOldLogin(context)
        OneKeyLoginManager.getInstance().finishAuthActivity()
    }
}
