/*
 * Screen where the user enters gender and birthday before nicknames are generated. It reuses
 * InputUserInfoLayout, hides the name and family-name rows, and adjusts visibility, padding and
 * background of the remaining rows. On confirm it reads the input. If product 6 or everything is
 * unlocked, it opens NickNameListActivity. Otherwise it logs an analytics event and starts the
 * payment screen, and onPaySuccess then opens the list. Both paths read the input again and do
 * nothing when getUserInputInfo returns null.
 */
package oms.mmc.liba_name.function.nickname.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.pay.launch.PayLauncher
import app.pay.ui.PayBuyFragment

import com.umeng.analytics.MobclickAgent

import app.util.getDateToString
import app.util.getResString
import app.util.setNoDoubleClick

import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_base.view.CommonTopBarView
import oms.mmc.liba_name.R
import oms.mmc.liba_name.view.InputUserInfoLayout
import oms.mmc.liba_pay.manager.UnlockManager
import oms.mmc.liba_pay.ui.BasePayActivity

class NickNameInputActivity : BasePayActivity() {

    override fun getLayoutId(): Int = R.layout.name_activity_nick_name_input

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val topBarView = findViewById<CommonTopBarView>(R.id.NickNameInput_topBar)
        topBarView.backClickHandler = { finish() }
        val inputLayout = findViewById<InputUserInfoLayout>(R.id.NickNameInput_inputLayout)
        inputLayout.userInfoType = 2
        inputLayout.normalIconRes = R.drawable.name_select_normal_yellow
        val ivFemale = inputLayout.findViewById<ImageView>(R.id.CommonUserInfo_ivFemale)
        ivFemale.setImageResource(R.drawable.name_select_normal_yellow)
        // Hiding the name and family-name rows leaves the gender and birthday rows as the layout's
        // input here.
        val clName = inputLayout.findViewById<ConstraintLayout>(R.id.CommonUserInfo_clName)
        clName.visibility = View.GONE
        val clFamilyName = inputLayout.findViewById<ConstraintLayout>(R.id.CommonUserInfo_clFamilyName)
        clFamilyName.visibility = View.GONE
        val lineGenderAndBirthday = inputLayout.findViewById<View>(R.id.CommonUserInfo_lineGenderAndBirthday)
        lineGenderAndBirthday.visibility = View.VISIBLE
        val tvGenderTip = inputLayout.findViewById<TextView>(R.id.CommonUserInfo_tvGenderTip)
        tvGenderTip.visibility = View.VISIBLE
        val clBirth = inputLayout.findViewById<ConstraintLayout>(R.id.CommonUserInfo_clBirth)
        // A color int of 0 is fully transparent, so this clears the birthday row's background
        // color.
        clBirth.setBackgroundColor(0)
        val tvGenderTip2 = inputLayout.findViewById<TextView>(R.id.CommonUserInfo_tvGenderTip)
        tvGenderTip2.setPadding(0, 0, 0, 0)
        val clBirth2 = inputLayout.findViewById<ConstraintLayout>(R.id.CommonUserInfo_clBirth)
        clBirth2.setPadding(0, 0, 0, 0)
        val clGender = inputLayout.findViewById<ConstraintLayout>(R.id.CommonUserInfo_clGender)
        clGender.setPadding(0, 0, 0, 0)
        val tvConfirm = findViewById<TextView>(R.id.NickNameInput_tvConfirm)
        // Logs the analytics event first, then validates and routes through confirmInput.
        tvConfirm.setNoDoubleClick {
            MobclickAgent.onEvent(
                BaseApplication.mContext,
                "V1_0_xiaoming_mashangqiming"
            )
            confirmInput()
        }
    }

    private fun confirmInput() {
        // When the layout returns null for the current input, confirm stops here, with no payment
        // and no navigation.
        findViewById<InputUserInfoLayout>(R.id.NickNameInput_inputLayout).getUserInputInfo() ?: return
        val unlockManager = UnlockManager.getInstance()

        // Either unlock flag skips payment.
        if (unlockManager.unlockedProduct6 || unlockManager.allUnlocked) {
            startNickNameList()
        } else {
            MobclickAgent.onEvent(
                BaseApplication.mContext,
                "V1_0_xiaoming_zhifuye"
            )
            // Pay parameters are built from a fixed product code string and opened in
            // PayBuyFragment, titled with the pay module's title string.
            val payParams = PayLauncher.buildPayParams(
                this,
                "102430006"
            )
            PayLauncher.startPayActivity(
                this,
                payParams,
                PayBuyFragment::class.java.name,
                getResString(
                    PayLauncher,
                    oms.mmc.liba_pay.R.string.pay_activity_title
                )
            )
        }
    }

    /**
     * Runs after a completed payment and opens the list from whatever input the layout holds at
     * that moment.
     */
    override fun onPaySuccess() {
        startNickNameList()
    }

    /**
     * Sends the birthday as a string from getDateToString and the gender type as an Int.
     * NickNameListActivity reads the same "birthday" and "gender" keys.
     */
    private fun startNickNameList() {
        val inputUserInfoBean = findViewById<InputUserInfoLayout>(R.id.NickNameInput_inputLayout).getUserInputInfo() ?: return
        val birthDay = getDateToString(inputUserInfoBean.birthday)
        val gender = inputUserInfoBean.genderType.type
        val intent = Intent(this, NickNameListActivity::class.java)
        intent.putExtra("birthday", birthDay)
        intent.putExtra("gender", gender)
        startActivity(intent)
    }
}
