package app.pay.unlock

import com.linghit.pay.OnDataCallBack
import com.linghit.pay.model.RecordModel
import com.linghit.pay.model.ResultModel
import oms.mmc.liba_pay.manager.UnlockManager

internal class UnlockCallback<T>(private val owner: UnlockOwner) :
    OnDataCallBack {

    /**
     * A non-null value that is not a ResultModel throws ClassCastException here; null does
     * nothing.
     */
    override fun onCallBack(data: Any?) {
        (data as ResultModel<RecordModel>?)?.let {
            // A null or empty list leaves every unlock flag as it was.
            if (it.list?.isNotEmpty() == true) {
                it.list.forEach { product ->
                    // 解锁过期逻辑
                    product.services?.list?.forEach { service ->
                        val unlocked = service.expiredAt * 1000 > System.currentTimeMillis()
                        // expiredAt is compared in seconds, times 1000, against epoch
                        // milliseconds. Unnamed or unlisted services change no flag; if a name
                        // repeats, the last entry wins.
                        when (service.name ?: return@forEach) {
                            "new_qiming_name_name_deep_analysis" -> {
                                UnlockManager.getInstance().deepAnalysisUnlocked = unlocked
                            }
                            "new_qiming_name_popular" -> {
                                UnlockManager.getInstance().popularUnlocked = unlocked
                            }
                            "new_qiming_name_nick_name" -> {
                                UnlockManager.getInstance().nickNameUnlocked = unlocked
                            }
                            "new_qiming_name_name_analysis" -> {
                                UnlockManager.getInstance().nameAnalysisUnlocked = unlocked
                            }
                            "new_qiming_name_super_select" -> {
                                UnlockManager.getInstance().superSelectUnlocked = unlocked
                            }
                            "new_qiming_vip" -> {
                                UnlockManager.getInstance().vipUnlocked = unlocked
                            }
                            "new_qiming_name_repeat" -> {
                                UnlockManager.getInstance().nameRepeatUnlocked = unlocked
                            }
                        }
                    }
                }
            }
        }
    }
}
