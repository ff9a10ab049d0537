/*
 * Collects a family name and given name, then opens RepeatNameActivity with them once access is
 * granted. The confirm click calls goNameRepeatOrShowDialog, which stops on missing input, opens
 * the result screen directly when UnlockManager reports the product unlocked, and otherwise shows
 * FreeFuncUseCountDialog with the remaining free count. From that dialog the user either pays,
 * which later arrives in onPaySuccess, or spends one free use. Spending a use reports to
 * nameRepository and lowers the local count before navigating. startRepeatNameActivity reads the
 * input layout again each time rather than keeping a copy.
 */
package oms.mmc.liba_name.function.repeat

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.umeng.analytics.MobclickAgent

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import app.cache.NameApi
import app.util.getDateToString
import app.util.setNoDoubleClick

import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_base.view.CommonTopBarView
import oms.mmc.liba_name.R
import oms.mmc.liba_name.dialog.FreeFuncUseCountDialog
import oms.mmc.liba_name.function.analysis.ui.RepeatNameActivity
import oms.mmc.liba_name.view.InputUserInfoLayout
import oms.mmc.liba_pay.common.FreeFuncType
import oms.mmc.liba_pay.manager.ToolsCountManager
import oms.mmc.liba_pay.manager.UnlockManager

@AndroidEntryPoint
class NameRepeatInputActivity : Hilt_NameRepeatInputActivity() {

  override fun getLayoutId(): Int = R.layout.name_activity_repeat_input

  @Inject
  lateinit var nameRepository: NameApi

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    findViewById<CommonTopBarView>(R.id.RepeatInput_topBar).backClickHandler = {
      finish()
    }

    //设置输入信息界面。
    val layout: InputUserInfoLayout = findViewById(R.id.RepeatInput_inputLayout)
    layout.userInfoType = 3
    // Only the name and family-name rows are shown; birth and gender rows are hidden, so the
    // birthday and gender sent in startRepeatNameActivity are not edited on this screen.
    layout.findViewById<ConstraintLayout>(R.id.CommonUserInfo_clName).isVisible = true
    layout.findViewById<ConstraintLayout>(R.id.CommonUserInfo_clFamilyName).isVisible = true
    layout.findViewById<ConstraintLayout>(R.id.CommonUserInfo_clBirth).isVisible = false
    layout.findViewById<ConstraintLayout>(R.id.CommonUserInfo_clGender).isVisible = false
    layout.findViewById<ConstraintLayout>(R.id.CommonUserInfo_clFamilyName)
      .setBackgroundColor(Color.TRANSPARENT)
    layout.findViewById<ConstraintLayout>(R.id.CommonUserInfo_clName)
      .setBackgroundColor(Color.TRANSPARENT)
    layout.findViewById<View>(R.id.CommonUserInfo_lineFamilyNameAndName).isVisible = true
    layout.findViewById<ConstraintLayout>(R.id.CommonUserInfo_clFamilyName).setPadding(0, 0, 0, 0)
    layout.findViewById<ConstraintLayout>(R.id.CommonUserInfo_clName).setPadding(0, 0, 0, 0)

    // Logs an analytics event before routing, so the event counts every accepted tap, including
    // ones that stop on empty input.
    findViewById<TextView>(R.id.RepeatInput_tvConfirm).setNoDoubleClick {
      MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_chongmingchaxun_lijichaxun")
      goNameRepeatOrShowDialog()
    }
  }

  /**
   * A completed purchase opens the result screen directly and consumes no free use.
   */
  override fun onPaySuccess() {
    startRepeatNameActivity()
  }

  private fun goNameRepeatOrShowDialog() {
    // A null result ends here, with no dialog and no navigation.
    if (findViewById<InputUserInfoLayout>(R.id.RepeatInput_inputLayout).getUserInputInfo() == null) {
      return
    }
    if (UnlockManager.getInstance().isProduct7OrAll()) {
      //已解锁该功能。
      startRepeatNameActivity()
    } else {
      //显示免费次数弹窗。
      val remainCount =
        ToolsCountManager.getInstance().getCount(FreeFuncType.FUNC_REPEAT.paramsForApi)
      val funcName = resources.getString(R.string.vip_func_repeat)
      FreeFuncUseCountDialog(funcName, remainCount, {
        //点击了无限次按钮。
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_chongming_querentangchuang_wuxianci")
        payForCommonTools()
      }, {
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_chongming_querentangchuang_queding")
        //去使用重名查询功能。
        if (remainCount > 0) {
          nameRepository.postToolCount(FreeFuncType.FUNC_REPEAT.paramsForApi)
          ToolsCountManager.getInstance().decreaseCount(FreeFuncType.FUNC_REPEAT)
          startRepeatNameActivity()
        } else {
          dataHolder.showToast(R.string.name_free_func_count_no_remain_count)
        }
      }).show(supportFragmentManager, FreeFuncUseCountDialog::class.java.simpleName)
    }
  }

  /**
   * Public so it can be reached from onPaySuccess and the dialog path alike; a null input silently
   * does nothing.
   */
  fun startRepeatNameActivity() {
    val inputInfo = findViewById<InputUserInfoLayout>(R.id.RepeatInput_inputLayout).getUserInputInfo()
    if (inputInfo != null) {
      val birthStr: String = getDateToString(inputInfo.birthday)
      val genderNumber: String = inputInfo.genderType.genderFlag
      val fullName: String = inputInfo.familyName + inputInfo.realName
      // The length counts only the given name, and falls back to 1 when it is null; for a given
      // name of two characters the extra is 2.
      val nameLength: Int = inputInfo.realName?.length ?: 1
      val intent = Intent(this@NameRepeatInputActivity, RepeatNameActivity::class.java)
      intent.putExtra("fullName", fullName)
      intent.putExtra("birthday", birthStr)
      intent.putExtra("gender", genderNumber)
      intent.putExtra("nameLength", nameLength)
      intent.putExtra("nameType", 0)
      startActivity(intent)
    }
  }
}
