package oms.mmc.liba_name.function.analysis.viewmodel

import cn.sharesdk.framework.Platform
import com.mmc.core.share.listener.MMCShareActionListener

/**
 * A share listener whose four callbacks are all empty, so cancelling, failing, starting or
 * completing a share triggers nothing here.
 */
class ShareActionListener : MMCShareActionListener {
    override fun onCancel(platform: Platform?) {

    }

    override fun onError(platform: Platform?, throwable: Throwable?) {

    }

    override fun onStartShare(platform: Platform?) {

    }

    override fun onComplete(platform: Platform?) {

    }
}
