/*
 * Keeps the home screen's paid-feature state in step with the server. One path posts the user id
 * to a count endpoint and stores the free-use counts for name analysis and repetition in the
 * shared ToolsCountManager map. The other clears the unlock flags in the UnlockManager singleton,
 * then requests the user's order records and hands the reply to an UnlockCallback built on
 * payRepository.
 */
package oms.mmc.liba_home.main

import androidx.lifecycle.SavedStateHandle
import app.cache.NameApi
import app.cache.ToolsCountCallback
import app.pay.unlock.UnlockCallback
import app.pay.unlock.UnlockOwner
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.PostRequest
import com.mmc.linghit.login.core.LoginMsgHandler
import app.util.createPostHeaders
import app.util.getDeviceId
import pay.api.OrderApi
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_base.viewmodel.BaseViewModel
import oms.mmc.liba_name.bean.ApiToolsCountBean
import oms.mmc.liba_pay.common.FreeFuncType
import oms.mmc.liba_pay.manager.ToolsCountManager
import oms.mmc.liba_pay.manager.UnlockManager

open class MainViewModel(
    val payRepository: UnlockOwner,
    val nameRepository: NameApi,
    savedState: SavedStateHandle
) : BaseViewModel() {

    fun getFreeFunctionRemainCount() {
        val client = nameRepository
        val headers = createPostHeaders(client, "/qmjm/app/select/count")
        val params = HttpParams()
        // A logged-out user is sent as id "0" here, unlike resetUnlockAndSync, which sends an
        // empty string for the same case.
        params.put(
            "user_id",
            if (LoginMsgHandler.getMsgHandler().isLogin) LoginMsgHandler.getMsgHandler().userId else "0"
        )

        PostRequest<ApiToolsCountBean>("https://api.service.example/qmjm/app/select/count")
            .headers(headers)
            .params(params)
            .execute(ToolsCountCallback({
                // Counts are keyed by each FreeFuncType's paramsForApi value, so any reader of
                // countMap must look them up with that same key.
                ToolsCountManager.getInstance()
                    .countMap[FreeFuncType.FUNC_NAME_ANALYSIS.paramsForApi] =
                    it.name_analysis
                ToolsCountManager.getInstance()
                    .countMap[FreeFuncType.FUNC_REPEAT.paramsForApi] = it.repetition
            }, null))
    }


    /**
     * Clears the unlock flags before the order request is sent, so until the reply is handled
     * every product listed below reads as locked.
     */
    fun resetUnlockAndSync() {
        val unlockManager = UnlockManager.getInstance()
        unlockManager.unlockedProduct2 = false
        unlockManager.unlockedProduct6 = false
        unlockManager.unlockedProduct7 = false
        unlockManager.unlockedProduct5 = false
        unlockManager.unlockedProduct3 = false
        unlockManager.unlockedProduct4 = false
        unlockManager.allUnlocked = false

        // A logged-out user is sent with an empty user id alongside the device id, both taken from
        // the application context.
        val userId = if (LoginMsgHandler.getMsgHandler().isLogin) LoginMsgHandler.getMsgHandler().userId else ""
        val deviceId = getDeviceId(BaseApplication.getContext())
        OrderApi.getRecords(
            BaseApplication.getContext(),
            UnlockOwner::class.java.simpleName,
            deviceId,
            userId,
            "tools",
            "user",
            1,
            100,
            UnlockCallback(this.payRepository)
        )
    }
}
