/*
 * Connects login broadcasts to MainActivity: on the owner's ON_CREATE it registers a receiver for
 * the login action, and on ON_DESTROY it unregisters that receiver. The receiver reads
 * linghit_login_type and calls the login-success action for 1 or the logout action for 2; any
 * other value, including the default of -1, does nothing.
 */
package oms.mmc.liba_home.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class MainLoginStatusObserver(
    private val activity: MainActivity,
    private val loginSuccessAction: () -> Unit,
    private val logoutAction: () -> Unit
) : LifecycleEventObserver {

    /**
     * Null until ON_CREATE; this same instance is the one unregistered on ON_DESTROY.
     */
    private var receiver: MyBroadCastReceiver? = null

    // 定义一个广播接收器类
    inner class MyBroadCastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // 检查intent的Action是否为"mmc.linghit.login.action"
            if (intent != null && "mmc.linghit.login.action" == intent.action) {
                val login_type = intent.getIntExtra("linghit_login_type", -1)
                // 1: 登录成功, 2: 注销
                when (login_type) {
                    1 -> loginSuccessAction()
                    2 -> logoutAction()
                }
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            receiver = MyBroadCastReceiver()
            val filter = IntentFilter("mmc.linghit.login.action")
            // Android 13 (TIRAMISU) adds the export flag to registerReceiver;
            // RECEIVER_NOT_EXPORTED lets only this app's own broadcasts reach the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                activity.registerReceiver(receiver, filter)
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            receiver?.let {
                activity.unregisterReceiver(it)
            }
        }
    }
}
