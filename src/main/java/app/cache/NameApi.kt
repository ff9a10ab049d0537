/*
 * Wraps the naming service's HTTP endpoints and the order service's record store behind
 * callback-style methods. Each method builds headers and parameters, starts an OkGo request, and
 * hands the reply to a small callback class that unwraps the body's data and routes it to success,
 * failure or completion lambdas. Archive records are saved through OrderApi, which returns the new
 * record id, and loaded back as RecordModel entries. Loaded records become UserNameArchiveBean
 * objects, are cached through ContactManager, and are used to pick a default selected record. No
 * state is kept between calls, and results arrive asynchronously on the callbacks.
 */
package app.cache

import android.content.Context
import android.text.TextUtils
import app.contact.store.ContactManager
import com.linghit.pay.OnDataCallBack
import com.linghit.pay.model.RecordModel
import com.linghit.pay.model.ResultModel
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.GetRequest
import com.lzy.okgo.request.PostRequest
import com.mmc.linghit.login.core.LoginMsgHandler
import com.tencent.mmkv.MMKV
import com.google.gson.JsonArray
import com.lzy.okgo.callback.StringCallback
import pay.api.JsonCallback
import com.lzy.okgo.model.Response
import app.util.createGetHeaders
import app.util.createPostHeaders
import app.util.dateToLong
import app.util.getDeviceId
import oms.mmc.liba_name.bean.ApiNameAnalysisResponseBean
import oms.mmc.liba_name.bean.ApiNameListResponseBean
import oms.mmc.liba_name.bean.ApiNameTypeGroupResponseBean
import oms.mmc.liba_name.bean.ApiRecommendWuXingResponseBean
import oms.mmc.liba_name.bean.NameAnalysisDataBean
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_name.bean.NameListResponseDataBean
import oms.mmc.liba_pay.bean.UserNameArchiveBean
import oms.mmc.liba_pay.common.CommonEnum.BirthdayType
import oms.mmc.liba_pay.common.CommonEnum.GenderType
import pay.api.JsonUtils
import pay.api.OrderApi
import pay.api.OrderIdCallback

class NameApi {

    fun fetchNameTypeGroups(
        type: Int,
        callback: ((List<String>) -> Unit)? = null,
        onComplete: () -> Unit = {}
    ) {
        // The path given for the headers repeats the path at the end of the URL below, so change
        // both together when moving the endpoint.
        val headers = createGetHeaders(this, "/qmjm/baobaoqiming/group")
        val params = HttpParams().apply {
            put("type", type)
        }
        val url = "https://api.naming-service.example/qmjm/baobaoqiming/group"
        // VALID_FOR_TODAY lets OkGo answer from a cached reply for the rest of the day, and
        // TypeGroupCallback sends cached replies down the same path as network ones, so the
        // callback can fire without a network round trip.
        GetRequest<ApiNameTypeGroupResponseBean>(url)
            .headers(headers)
            .params(params)
            .cacheMode(CacheMode.VALID_FOR_TODAY)
            .execute(TypeGroupCallback(callback, onComplete))
    }

    /**
     * 推荐五行: the elements recommended for a child of this surname, gender and birthday
     * (yyyyMMddHHmm). Nothing is delivered when the reply has none.
     */
    fun fetchRecommendWuXing(
        familyName: String,
        gender: String,
        birthday: String,
        successCallback: (MutableList<String>) -> Unit
    ) {
        val headers = createGetHeaders(this, "/qmjm/baobaoqiming/wuxing")
        val params = HttpParams().apply {
            put("family_name", familyName)
            put("gender", gender)
            put("birthday", birthday)
        }
        val url = "https://api.naming-service.example/qmjm/baobaoqiming/wuxing"
        GetRequest<ApiRecommendWuXingResponseBean>(url)
            .headers(headers)
            .params(params)
            .execute(RecommendWuXingCallback(null, successCallback))
    }

    /**
     * 保存命理档案
     */
    fun saveArchiveRecord(
        context: Context,
        bean: UserNameArchiveBean,
        function: (UserNameArchiveBean) -> Unit
    ) {
        val deviceSn = getDeviceId(context)
        val loginMsg = LoginMsgHandler.getMsgHandler()
        val userId = loginMsg.userID
        val recordModel = bean.genRecordModel()
        // The class name is the request tag, and loadArchiveRecords passes the same string to
        // OrderApi.getRecords.
        val tag = NameApi::class.java.name
        val callback = IdCallback(bean, function)
        val url = OrderApi.apiUrl("/order_app/records")
        val request = PostRequest<String>(url)
        request.tag(tag)
        // The method name is read from the request itself so the HMAC headers are built for the
        // same verb and path the call uses.
        val method = request.method.toString()
        request.headers(OrderApi.buildHmacHeaders(OrderApi.apiHost(), method, "/order_app/records"))
        request.headers(OrderApi.buildAppHeaders(context))
        // device_sn and user_id are only sent when non-empty, so a logged-out user's record is
        // tied to the device alone.
        if (!TextUtils.isEmpty(deviceSn)) {
            request.params("device_sn", deviceSn)
        }
        if (!TextUtils.isEmpty(userId)) {
            request.params("user_id", userId)
        }
        // The entity name here matches the one loadArchiveRecords asks for, which is how saved
        // records are found again.
        request.params("entity_name", "qiming")
        request.params("attributes", JsonUtils.toJson(recordModel))
        request.execute(OrderIdCallback(context, callback, request))

    }

    /**
     * Puts the id returned for a saved record on the bean and then passes the bean to the caller;
     * a null or empty id drops the result, and the caller is not told.
     */
    private class IdCallback(
        val bean: UserNameArchiveBean,
        val function: (UserNameArchiveBean) -> Unit
    ) : OnDataCallBack<String> {
        override fun onCallBack(data: String?) {
            val id = data as String?
            if (!TextUtils.isEmpty(id)) {
                bean.id = id
                function(bean)
            }
        }
    }

    /**
     * 获取命理档案记录
     */
    fun loadArchiveRecords(
        context: Context,
        function: (UserNameArchiveBean) -> Unit,
        function1: (MutableList<UserNameArchiveBean>?) -> Unit,
        function2: () -> Unit
    ) {
        val deviceSn = getDeviceId(context)
        val loginMsg = LoginMsgHandler.getMsgHandler()
        val userId = loginMsg.userID
        // The lambdas are handed over in reverse order: function2 becomes the empty handler,
        // function1 the list handler and function the default-selection handler.
        val callback = ArchiveRecordsCallback(function2, function1, function)
        // Asks for page 1 with a page size of 1000, so at most 1000 records are loaded in one
        // call.
        OrderApi.getRecords(
            context,
            NameApi::class.java.name,
            deviceSn,
            userId,
            "qiming",
            "qiming",
            1,
            1000,
            callback
        )
    }

    /**
     * Converts the loaded records into archive beans, caches each one through ContactManager,
     * reports the list, and then chooses which record is the default selection.
     */
    private class ArchiveRecordsCallback(
        private val onEmpty: (() -> Unit)?,
        private val onListLoaded: ((MutableList<UserNameArchiveBean>?) -> Unit)?,
        private val onDefaultSelected: ((UserNameArchiveBean) -> Unit)?
    ) :
        OnDataCallBack<ResultModel<RecordModel>> {
        override fun onCallBack(data: ResultModel<RecordModel>?) {
            val list = data as ResultModel<RecordModel>?
            if (list == null) {
                onEmpty?.invoke()
            } else {
                val contact = ContactManager()
                // A reply with no records also ends in onEmpty, through the else branch below, so
                // callers get one signal for both a missing reply and an empty one.
                if (list.list.size > 0) {
                    val recordList = if (list.list.isNotEmpty()) {
                        ArrayList<UserNameArchiveBean>(list.list.size).apply {
                            list.list.forEach { recordModel: RecordModel ->
                                val birthdayType =
                                    if (recordModel.calendarType == BirthdayType.LUNAR.dateFlag) BirthdayType.LUNAR else BirthdayType.SOLAR
                                val genderType =
                                    if (recordModel.gender == GenderType.FEMALE.type) GenderType.FEMALE else GenderType.MALE
                                // The cast throws if attributes has no list entry or it is not a
                                // JSON array, which aborts the conversion of the whole reply.
                                val valueList = recordModel.attributes.get("list") as JsonArray
                                valueList.forEach { it.asJsonObject.get("family_name") }
                                val userNameArchiveBean = UserNameArchiveBean(
                                    recordModel.familyName,
                                    recordModel.birthday.dateToLong(),
                                    birthdayType,
                                    genderType,
                                    !recordModel.defaultHour()
                                ).apply {
                                    id = recordModel.id
                                }

                                //如果存在service单子。
                                if (recordModel.services != null &&
                                    recordModel.services.list.isNotEmpty()
                                ) {
                                }
                                // Each record is both added to the reported list and written to
                                // the local cache, so every record in this reply is cached.
                                add(userNameArchiveBean)
                                //保存到本地缓存
                                contact.saveContact(userNameArchiveBean)
                            }
                        }
                    } else null
                    // The list is reported before the default is picked, so a list handler reading
                    // the stored id still sees the value from before this load.
                    onListLoaded?.invoke(recordList)

                    //如果已有选中的命理记录
                    val storedRecordId = contact.getStoredPersonId()
                    // Example: with records [A, B], a stored id of B selects B, while a stored id
                    // of C or none stores A and selects it. Each !! throws if ContactManager
                    // returns no bean for the stored id.
                    if (!TextUtils.isEmpty(storedRecordId)) {

                        //查询选中记录是否还在列表中
                        var isStored = false
                        list.list.forEach {
                            // The loop does not stop at a match, so duplicate ids in the reply
                            // would call onDefaultSelected once per match.
                            if (it.id == storedRecordId) {
                                onDefaultSelected?.invoke(contact.archiveBean!!)
                                isStored = true
                            }
                        }

                        //如果不存在,则默认选中第一条
                        if (!isStored) {
                            contact.setStoredPersonId(list.list[0].id)
                            onDefaultSelected?.invoke(contact.archiveBean!!)
                        }
                    } else {
                        //如果没有已选中的命理记录,则默认选中第一条
                        contact.setStoredPersonId(list.list[0].id)
                        onDefaultSelected?.invoke(contact.archiveBean!!)

                    }

                } else {
                    MMKV.defaultMMKV().encode(contact.defaultPersonId, contact.defaultPersonId)
                    onEmpty?.invoke()
                }
            }
        }
    }

    /**
     * 姓名解析
     */
    fun analyzeName(
        name: String,
        birthday: String,
        gender: String,
        analyzeSize: Int,
        limitPoun: Int,
        successCallback: ((NameAnalysisDataBean) -> Unit)?,
        failureCallback: ((Boolean) -> Unit)? = null
    ) {
        val headers = createGetHeaders(this, "/qmjm/baobaoqiming/jiexi")
        val params = HttpParams().apply {
            put("name", name)
            put("birthday", birthday)
            put("gender", gender)
            put("mingNum", analyzeSize)
            put("type", limitPoun)
        }
        val url = "https://api.naming-service.example/qmjm/baobaoqiming/jiexi"
        GetRequest<ApiNameAnalysisResponseBean>(url)
            .headers(headers)
            .params(params)
            .execute(AnalysisCallback(successCallback, failureCallback))
    }

    /**
     * The failure flag is false when the server answered without data and true when the request
     * itself failed, so callers can tell the two apart.
     */
    private class AnalysisCallback(
        private val successCallback: ((NameAnalysisDataBean) -> Unit)?,
        private val failureCallback: ((Boolean) -> Unit)?
    ) :
        JsonCallback<ApiNameAnalysisResponseBean>() {
        override fun onSuccess(response: Response<ApiNameAnalysisResponseBean>?) {
            val data = response?.body?.data
            if (data == null) {
                failureCallback?.invoke(false)
            } else {
                // If successCallback is null the elvis falls through to failureCallback(false), so
                // a caller without a success handler is told of failure even when data arrived.
                successCallback?.invoke(data) ?: failureCallback?.invoke(false)
            }
        }

        override fun onError(response: Response<ApiNameAnalysisResponseBean>?) {
            super.onError(response)
            failureCallback?.invoke(true)
        }
    }

    /**
     * 获取起名列表
     */
    fun fetchNameList(
        nameParams: NameListParamsBean,
        singleResult: Boolean,
        successCallback: ((NameListResponseDataBean) -> Unit)?,
        failureCallback: ((Boolean) -> Unit)?
    ) {
        // The caller's params object is changed in place, so the size of 1 stays on it for any
        // later call that reuses the same object.
        if (singleResult) {
            nameParams.size = 1
        }
        val headers = createPostHeaders(this, "/qmjm/baobaoqiming/names")
        // The parameters go up as a JSON body rather than as query or form fields like the other
        // calls.
        val url = "https://api.naming-service.example" + "/qmjm/baobaoqiming/names"
        PostRequest<ApiNameListResponseBean>(url)
            .headers(headers)
            .upJson(JsonUtils.toJson(nameParams))
            .execute(NameListCallback(failureCallback, successCallback))
    }

    private class NameListCallback(
        private val failureCallback: ((Boolean) -> Unit)?,
        private val successCallback: ((NameListResponseDataBean) -> Unit)?
    ) :
        JsonCallback<ApiNameListResponseBean>() {
        override fun onError(response: Response<ApiNameListResponseBean>?) {
            super.onError(response)
            failureCallback?.invoke(true)
        }

        override fun onSuccess(response: Response<ApiNameListResponseBean>?) {
            val bean = response?.body?.data
            if (bean == null) {
                failureCallback?.invoke(false)
            } else {

                //判断list是否为null
                if (bean.nameList == null || bean.nameList.isEmpty()) {
                    failureCallback?.invoke(false)
                } else {
                    successCallback?.invoke(bean) ?: failureCallback?.invoke(false)
                }
            }
        }
    }

    /**
     * 使用统计
     * @param toolsType 工具类型
     */
    fun postToolCount(toolsType: String) {
        val headers = createPostHeaders(this, "/qmjm/app/count")
        val params = HttpParams().apply {
            // Logged-out users are counted under user_id "0".
            put(
                "user_id",
                if (LoginMsgHandler.getMsgHandler()
                        .isLogin
                ) LoginMsgHandler.getMsgHandler().userID else "0"
            )
            put("type", toolsType)
        }
        val url = "https://api.naming-service.example/qmjm/app/count"
        PostRequest<String>(url).headers(headers).params(params).execute(CountCallback())
    }

    private class CountCallback : StringCallback() {
        override fun onSuccess(response: Response<String>?) {
        }
    }

}
