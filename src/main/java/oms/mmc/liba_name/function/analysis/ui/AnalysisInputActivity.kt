/*
 * Collects a name, birthday and gender for a name-scoring report and opens NameAnalysisActivity
 * with them once access is allowed. onCreate sets up the shared InputUserInfoLayout for this
 * screen and connects the confirm button to goNameAnalysisOrShowDialog. If everything is unlocked,
 * that check opens the report at once. Otherwise it shows a dialog that offers either a paid
 * unlock through PayLauncher or one use of the remaining free count. After a purchase,
 * onPaySuccess reads the form again and opens the report.
 */
package oms.mmc.liba_name.function.analysis.ui

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.cache.NameApi

import app.pay.launch.PayLauncher

import app.pay.ui.PayBuyFragment

import app.util.getDateToString
import app.util.getResString
import app.util.setNoDoubleClick

import com.umeng.analytics.MobclickAgent

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_base.view.CommonTopBarView
import oms.mmc.liba_name.R
import oms.mmc.liba_name.dialog.FreeFuncUseCountDialog
import oms.mmc.liba_name.view.InputUserInfoLayout
import oms.mmc.liba_pay.common.FreeFuncType
import oms.mmc.liba_pay.manager.ToolsCountManager
import oms.mmc.liba_pay.manager.UnlockManager

@AndroidEntryPoint
class AnalysisInputActivity : Hilt_AnalysisInputActivity() {
    /**
     * Hilt fills this during super.onCreate, so it is set before any click handler can use it in
     * the free-use callback.
     */
    @Inject
    lateinit var nameRepository: NameApi

    override fun getLayoutId(): Int {
        return R.layout.name_activity_analysis_input
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val topBar = findViewById<CommonTopBarView>(R.id.AnalysisInput_topBar)
        topBar.backClickHandler = {
            finish()
        }
        val inputLayout = findViewById<InputUserInfoLayout>(R.id.AnalysisInput_inputLayout)
        inputLayout.userInfoType = 4

        // The included layout is shared, so each row it needs is shown or hidden here by id. A
        // missing id would make the matching findViewById call return null and fail on the
        // visibility assignment.
        val genderIsBirthedTip = inputLayout.findViewById<TextView>(R.id.CommonUserInfo_tvGenderTip)
        genderIsBirthedTip.visibility = View.VISIBLE
        val isBirthedTip = inputLayout.findViewById<TextView>(R.id.CommonUserInfo_tvIsBirthedTip)
        isBirthedTip.visibility = View.VISIBLE
        val isBirthedItem = inputLayout.findViewById<ConstraintLayout>(R.id.CommonUserInfo_clIsBirthed)
        isBirthedItem.visibility = View.VISIBLE

        // The single name row stays visible, the separate family-name row is hidden, and the
        // family-name count row and its tip are shown.
        val familyNameItem = inputLayout.findViewById<ConstraintLayout>(R.id.CommonUserInfo_clName)
        familyNameItem.visibility = View.VISIBLE
        val familyNameItem2 = inputLayout.findViewById<ConstraintLayout>(R.id.CommonUserInfo_clFamilyName)
        familyNameItem2.visibility = View.GONE
        val familyNameCheckCountItem = inputLayout.findViewById<ConstraintLayout>(R.id.CommonUserInfo_clFamilyNameCount)
        familyNameCheckCountItem.visibility = View.VISIBLE
        val familyNameCheckCountTip = inputLayout.findViewById<TextView>(R.id.CommonUserInfo_tvFamilyNameCountTip)
        familyNameCheckCountTip.visibility = View.VISIBLE
        familyNameItem.setBackgroundResource(R.drawable.name_input_user_info_item_background_white)
        inputLayout.findViewById<ConstraintLayout>(R.id.CommonUserInfo_clBirth)
            .setBackgroundResource(R.drawable.name_input_user_info_item_background_white)
        val realNameEditText = inputLayout.findViewById<EditText>(R.id.CommonUserInfo_etName)
        // Assigning filters replaces any filters set earlier, so the given name is limited to 4
        // characters and nothing else.
        realNameEditText.filters = arrayOf(InputFilter.LengthFilter(4))

        val confirmButton = findViewById<TextView>(R.id.AnalysisInput_tvConfirm)
        confirmButton.setNoDoubleClick {
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_xingmingdafenye_huoqubaogao")
            // Passing this activity lets the companion function reach the private
            // startNameAnalysis and nameRepository.
            goNameAnalysisOrShowDialog(this)
        }
    }

    /**
     * Opens the report directly, with no free-count check and no decrement.
     */
    override fun onPaySuccess() {
        startNameAnalysis()
    }

    /**
     * 跳转到姓名分析页面
     *
     */
    private fun startNameAnalysis() {
        // A null result from getUserInputInfo means no activity starts and no message is shown
        // from here.
        val userInfo = findViewById<InputUserInfoLayout>(R.id.AnalysisInput_inputLayout).getUserInputInfo()
        if (userInfo != null) {
            val familyName = userInfo.familyName
            val name = userInfo.realName
            val completeName = familyName + name
            // The length counts only the given name. For example, a realName of "明华" gives 2, and
            // a null realName counts as 1.
            val nameLength = if (name != null) name.length else 1
            val birthday = getDateToString(userInfo.birthday)
            val gender = userInfo.genderType.getGenderFlag()
            val intent = Intent(this@AnalysisInputActivity, NameAnalysisActivity::class.java)
            intent.putExtra("fullName", completeName)
            intent.putExtra("birthday", birthday)
            intent.putExtra("gender", gender)
            intent.putExtra("nameLength", nameLength)
            // This screen always sends nameType 0.
            intent.putExtra("nameType", 0)
            startActivity(intent)
        }
    }

    companion object {
        /**
         * 根据当前功能的使用次数，判断是否要弹出付费弹框
         */
        private fun goNameAnalysisOrShowDialog(activity: AnalysisInputActivity) {
            // The form is read again on every click, and a null result leaves the button with no
            // effect.
            val userInfo = activity.findViewById<InputUserInfoLayout>(R.id.AnalysisInput_inputLayout).getUserInputInfo()
            if (userInfo != null) {
                // With everything unlocked, both the dialog and the free count are skipped.
                if (UnlockManager.getInstance().allUnlocked) {
                    activity.startNameAnalysis()
                } else {
                    // nowCount is read once, before the dialog is built, and the confirm callback
                    // below checks this captured value.
                    val nowCount = ToolsCountManager.getInstance().getCount(FreeFuncType.FUNC_NAME_ANALYSIS.paramsForApi)
                    FreeFuncUseCountDialog(
                        activity.resources.getString(R.string.vip_func_name_analysis),
                        nowCount,
                        onPayUnlock@{
                            MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_xingmingdafen_querentangchuang_wuxianci")
                            MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_xingmingdafen_zhifuye")
                            val params = PayLauncher.buildPayParams(activity, "102430003")
                            // This callback only launches the payment screen hosting
                            // PayBuyFragment and does not wait for a result.
                            PayLauncher.startPayActivity(
                                activity,
                                params,
                                PayBuyFragment::class.java.name,
                                getResString(PayLauncher, oms.mmc.liba_pay.R.string.pay_activity_title)
                            )
                        },
                        onGoFuncCallback@{
                            MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_xingmingdafen_querentangchuang_queding")
                            // With nowCount 2, the use is reported to the server, the local count
                            // drops to 1 and the report opens. At 0, only the toast appears.
                            if (nowCount > 0) {
                                activity.nameRepository.postToolCount(FreeFuncType.FUNC_NAME_ANALYSIS.paramsForApi)
                                ToolsCountManager.getInstance().decreaseCount(FreeFuncType.FUNC_NAME_ANALYSIS)
                                activity.startNameAnalysis()
                            } else {
                                activity.dataHolder.showToast(R.string.name_free_func_count_no_remain_count)
                            }
                        }).show(activity.supportFragmentManager, FreeFuncUseCountDialog::class.java.simpleName)
                }
            }
        }
    }
}
