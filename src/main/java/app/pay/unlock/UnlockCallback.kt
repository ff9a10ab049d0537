/*
 * Copies each service's expiry from a paid-record result into UnlockManager's unlock flags. Every
 * service of every product is checked. A known name sets its flag to true if the service has not
 * expired and to false otherwise, while unknown or null names are skipped. Flags for services
 * missing from the data keep their earlier values.
 */
package app.pay.unlock

import com.linghit.pay.OnDataCallBack
import com.linghit.pay.model.RecordModel
import com.linghit.pay.model.ResultModel
import oms.mmc.liba_pay.manager.UnlockManager

internal class UnlockCallback(private val owner: UnlockOwner) :
    OnDataCallBack<ResultModel<RecordModel>> {

    override fun onCallBack(data: ResultModel<RecordModel>?) {
        (data as ResultModel<RecordModel>?)?.let {
            // A null result or a null or empty list leaves every flag untouched.
            if (it.list?.isNotEmpty() == true) {
                it.list.forEach { product ->
                    // 解锁过期逻辑
                    product.services?.list?.forEach { service ->
                        val unlocked = service.expiredAt * 1000 > System.currentTimeMillis()
                        // If one name appears in several services or products, the last one
                        // processed decides the flag.
                        when (service.name ?: return@forEach) {
                            "new_qiming_name_name_deep_analysis" -> {
                                UnlockManager.getInstance().unlockedProduct4 = unlocked
                            }
                            "new_qiming_name_popular" -> {
                                UnlockManager.getInstance().unlockedProduct2 = unlocked
                            }
                            "new_qiming_name_nick_name" -> {
                                UnlockManager.getInstance().unlockedProduct6 = unlocked
                            }
                            "new_qiming_name_name_analysis" -> {
                                UnlockManager.getInstance().unlockedProduct3 = unlocked
                            }
                            "new_qiming_name_super_select" -> {
                                UnlockManager.getInstance().unlockedProduct5 = unlocked
                            }
                            "new_qiming_vip" -> {
                                UnlockManager.getInstance().allUnlocked = unlocked
                            }
                            "new_qiming_name_repeat" -> {
                                UnlockManager.getInstance().unlockedProduct7 = unlocked
                            }
                        }
                    }
                }
            }
        }
    }
}
