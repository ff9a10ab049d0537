package app.home.callback

import com.linghit.pay.OnDataCallBack

/**
 * An empty [OnDataCallBack] which implements nothing.
 * 一个空的 [OnDataCallBack]，不实现任何内容。
 */
object EmptyPayCallback : OnDataCallBack<Boolean> {
    /**
     * Any result, including null, is ignored; use where a pay callback is required.
     */
    override fun onCallBack(t: Boolean?) { }
}
