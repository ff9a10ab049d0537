/*
 * Holds the naming tab's current archive and derives two banner texts from it. In this class every
 * change to archiveLiveData goes through updateFamilyName. That method publishes the archive,
 * requests a name-list count for the red count text and sets the family-name tip, or clears the
 * tip when the archive is null. The fragment supplies context and three callbacks, and onCleared
 * drops all of them. getNameArchiveRecord and addNameArchiveRecord do nothing while context is
 * null.
 */
package oms.mmc.liba_home.name

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.cache.NameApi
import app.contact.store.ContactManager
import com.umeng.analytics.MobclickAgent
import app.util.getAppColor
import app.util.getDateToString
import app.util.getDefaultNameParams
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_base.viewmodel.BaseViewModel
import oms.mmc.liba_home.R
import oms.mmc.liba_pay.bean.UserNameArchiveBean

class NameViewModel(private val nameRepository: NameApi, savedHandle: SavedStateHandle) : BaseViewModel() {

    var context: Context? = null
    /**
     * Fired from the third callback of loadArchiveRecords.
     */
    var onNoArchive: (() -> Unit)? = null
    var onRecordAdded: (() -> Unit)? = null
    var onAddNameRecord: (() -> Unit)? = null

    /**
     * 【实时】用户档案
     */
    var archiveLiveData: MutableLiveData<UserNameArchiveBean> = MutableLiveData()

    /**
     * 姓名Tip
     */
    var familyNameTipLiveData = MutableLiveData<String>()

    /**
     * 家族名字可选数量 - 调用列表接口
     */
    var familyNameCountLiveData = MutableLiveData<SpannableString>()

    init {
        // Publishes null at creation, so the tip starts out null.
        updateFamilyName(null)
    }

    /**
     * Drops the context and the fragment lambdas so the cleared view model holds no reference to
     * them.
     */
    override fun onCleared() {
        context = null
        onNoArchive = null
        onRecordAdded = null
        onAddNameRecord = null
        super.onCleared()
    }

    /**
     * 获取档案记录
     */
    fun getNameArchiveRecord() {
        // The locally stored archive is shown at once. A successful repository load then replaces
        // it. The second callback is empty, so that outcome keeps whatever is already shown.
        context?.let {
            // 先加载本地档案
            val localUserName = ContactManager().archiveBean
            localUserName?.let { userNameArchiveBean ->
                updateFamilyName(userNameArchiveBean)
            }

            // 远端有档案内容时，用远端档案数据展示
            nameRepository.loadArchiveRecords(it, { dataBean ->
                updateFamilyName(dataBean)
            }, {}, {
                // onNoArchive runs before the archive is cleared. A local archive shown a moment
                // earlier is therefore also replaced by null.
                onNoArchive?.invoke()
                updateFamilyName(null)
            })
        }
    }

    fun addNameArchiveRecord(userNameArchiveBean: UserNameArchiveBean) {
        context?.let { context ->
            nameRepository.saveArchiveRecord(context, userNameArchiveBean) {
                MobclickAgent.onEvent(BaseApplication.mContext, "V100_xinzengdangan_success")
                val contactManager = ContactManager()
                contactManager.saveContact(it)
                contactManager.setStoredPersonId(it.id)
                updateFamilyName(it)
                onRecordAdded?.invoke()
            }
        }
    }

    fun updateFamilyName(nameRecordBean: UserNameArchiveBean?) {
        // Setting value requires the main thread, and updateFamilyName is also called from
        // repository callbacks.
        archiveLiveData.value = nameRecordBean
        val userNameArchiveBean = archiveLiveData.value
        // 姓名Tip
        if (userNameArchiveBean != null) {
            // 可选数量
            val listDataBean = getDefaultNameParams(this)
            listDataBean.apply {
                family_name = userNameArchiveBean.familyName
                birthday = getDateToString(userNameArchiveBean.birthday)
                gender = userNameArchiveBean.genderType.genderFlag
                given_name_num = 2
                type = 0
            }
            // No failure callback is passed, so a failed fetch leaves the previous count text in
            // place.
            nameRepository.fetchNameList(listDataBean, true, { dataBean ->
                val countStr = dataBean.count.toString()
                val countTip = BaseApplication.mContext.resources.getString(R.string.home_name_banner_family_name_count_tip, countStr)
                // spannable string
                val spannableString = SpannableString(countTip)

                // The span covers only the first occurrence of the digits. For example, if "12"
                // first appears at index 5, the span runs from 5 to 7 and only those two
                // characters turn red.
                val startPosition = countTip.indexOf(countStr)
                val endPosition = startPosition + countStr.length
                spannableString.setSpan(
                    ForegroundColorSpan(getAppColor(this, R.color.base_main_color_red)),
                    startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                familyNameCountLiveData.value = spannableString
            }, null)
            // The tip is set right away, while the count text may arrive later through the
            // callback above.
            familyNameTipLiveData.value = BaseApplication.mContext.resources.getString(
                R.string.home_name_banner_family_name_tip,
                userNameArchiveBean.familyName
            )
        } else {
            // Only the tip is cleared. familyNameCountLiveData keeps its last value.
            familyNameTipLiveData.value = null
        }
    }

}
