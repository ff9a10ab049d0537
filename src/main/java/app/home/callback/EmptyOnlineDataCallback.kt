package app.home.callback

import oms.mmc.tools.OnlineData

/**
 * An empty [OnlineData.OnlineDataCallback].
 * 空的 [OnlineData.OnlineDataCallback]
 */
object EmptyOnlineDataCallback : OnlineData.OnlineDataCallback {
    /**
     * Completion is ignored; pass this where a callback is required but no follow-up is needed.
     */
    override fun onFinish() { }
}
