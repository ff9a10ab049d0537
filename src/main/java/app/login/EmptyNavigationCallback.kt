/*
 * Implements every NavigationCallback method as a no-op, for router calls that need a callback but
 * ignore its result.
 */
package app.login

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback

/**
 * 空的路由跳转接口
 */
class EmptyNavigationCallback : NavigationCallback {
    override fun onFound(postcard: Postcard?) {}
    override fun onLost(postcard: Postcard?) {}
    override fun onArrival(postcard: Postcard?) {}
    override fun onInterrupt(postcard: Postcard?) {}
}
