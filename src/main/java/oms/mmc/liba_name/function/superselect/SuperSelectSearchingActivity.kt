/*
 * Shows an animated search teaser for a themed name search and sells access to its result list.
 * onCreate fetches the matching name count through nameRepository and writes it into the result
 * text, using 0 on failure. Meanwhile countRunnable counts a ticker up on the main handler until
 * it reaches 50000, then swaps the searching views for the result layout. Three buttons start the
 * VIP purchase, this search's purchase, or the VIP benefits dialog. onPaySuccess then opens
 * NameListActivity with the same params. The activity needs the "nameListParams" extra, which
 * start supplies.
 */
package oms.mmc.liba_name.function.superselect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.opensource.svgaplayer.SVGAImageView
import com.robinhood.ticker.TickerView
import com.umeng.analytics.MobclickAgent

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import app.cache.NameApi
import app.pay.dialog.VipIntroduceDialog
import app.util.setNoDoubleClick

import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_base.view.CommonTopBarView
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_name.function.namelist.ui.NameListActivity

@AndroidEntryPoint
class SuperSelectSearchingActivity : Hilt_SuperSelectSearchingActivity() {

  override fun getLayoutId(): Int = R.layout.name_activity_super_select_searching

  @Inject
  lateinit var nameRepository: NameApi

  private lateinit var funcTitle: String
  private lateinit var mNameParams: NameListParamsBean

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    funcTitle = intent.getStringExtra("funcTitle") ?: ""
    // The cast throws if the extra is absent or of another type, so the activity must be opened
    // with the extra that start puts in.
    mNameParams = intent.getSerializableExtra("nameListParams") as NameListParamsBean

    // The request runs alongside the animation. Its text can be set before the result layout
    // becomes visible at the end of the count.
    nameRepository.fetchNameList(mNameParams, true, {
      //请求成功。
      val count = it.count
      findViewById<TextView>(R.id.SuperSelectSearch_tvResult).text = buildResultText(count)
    }, {
      //失败时设置0。
      findViewById<TextView>(R.id.SuperSelectSearch_tvResult).text = buildResultText(0)
    })

    //标题
    findViewById<CommonTopBarView>(R.id.SuperSelectSearch_topBar).setTitle(funcTitle)
    findViewById<CommonTopBarView>(R.id.SuperSelectSearch_topBar).backClickHandler = {
      finish()
    }

    findViewById<SVGAImageView>(R.id.SuperSelectSearch_svgaView).startAnimation()

    findViewById<TextView>(R.id.SuperSelectSearch_tvBuyVip).setNoDoubleClick {
      MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_shiciqiming_huiyuanyouhui")
      payForVip()
    }
    findViewById<TextView>(R.id.SuperSelectSearch_tvBuySuperSelect).setNoDoubleClick {
      MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_shiciqiming_jieshuoshaixuan")
      payForSuperSelect()
    }
    findViewById<TextView>(R.id.SuperSelectSearch_tvVipGuide).setNoDoubleClick {
      MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_shiciqiming_huiyuantequan")
      showBenefitDialog()
    }

    //显示人数动画。
    handler.post(countRunnable)
  }

  /**
   * Kept in a field so each run of countRunnable adds to the previous total, starting from 0.
   */
  private var tickCount = 0
  private val countRunnable = object : Runnable {
    override fun run() {
      // 1813 per tick reaches 50000 on the 28th run (27 × 1813 = 48951, 28 × 1813 = 50764). With
      // about 100ms between runs the count lasts roughly 2.7 seconds, and the final display is
      // clamped to 50000.
      tickCount += 1813
      if (tickCount >= 50000) {
        //结束展示动画。
        updateTickerAndSchedule(50000)
        // updateTickerAndSchedule has just posted another run, so this removal must come after it.
        // Otherwise the runnable would fire again, pass the limit again and keep rescheduling
        // itself.
        handler.removeCallbacks(this)
        findViewById<TextView>(R.id.SuperSelectSearch_tvAlreadySearchTip).isVisible = true
        findViewById<TextView>(R.id.SuperSelectSearch_tvSearching).isVisible = false
        findViewById<SVGAImageView>(R.id.SuperSelectSearch_svgaView).isInvisible = true
        //显示出搜索结果布局。
        findViewById<LinearLayout>(R.id.SuperSelectSearch_llResultLayout).isVisible = true
        findViewById<ImageView>(R.id.SuperSelectSearch_ivEndImg).isVisible = true
      } else {
        //每 100ms，更新数字。
        updateTickerAndSchedule(tickCount)
      }
    }
  }

  /**
   * Every call both shows the number and queues the next tick 100ms later; stopping is left to the
   * caller.
   */
  private fun updateTickerAndSchedule(count: Int) {
    findViewById<TickerView>(R.id.SuperSelectSearch_tvNumber).text = count.toString()
    handler.postDelayed(countRunnable, 100)
  }

  private fun buildResultText(count: Int): SpannableString {
    val countStr: String =
      count.toString() + resources.getString(R.string.name_super_select_searching_unit_tip)
    val rawText = resources.getString(R.string.name_super_select_result_count, funcTitle, countStr)
    // Colours the first place the count text appears in the formatted string. For a count of 12,
    // that is "12" followed by the unit text.
    val countStartIndex = rawText.indexOf(countStr, 0, false)
    val countEndIndex = countStartIndex + countStr.length
    return SpannableString(rawText).apply {
      setSpan(
        ForegroundColorSpan(resources.getColor(R.color.base_main_color_red)),
        countStartIndex, countEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
  }

  private fun showBenefitDialog() {
    VipIntroduceDialog().show(supportFragmentManager, VipIntroduceDialog::class.java.simpleName)
  }

  override fun onPaySuccess() {
    dataHolder.showToast(R.string.name_buy_success_tip)
    //购买成功后，打开名字列表。
    mNameParams.size = 10
    val params = mNameParams
    val intent = Intent(this@SuperSelectSearchingActivity, NameListActivity::class.java)
    intent.putExtra("nameListParams", params)
    startActivity(intent)
  }

  companion object {
    /**
     * Opens the teaser for a themed search; title names the search in the result text.
     */
    @JvmStatic
    fun start(activity: Activity, title: String, params: NameListParamsBean) {
      // Puts both extras that onCreate reads; "nameListParams" is required there, while a missing
      // title falls back to an empty string.
      val intent = Intent(activity, SuperSelectSearchingActivity::class.java)
      intent.putExtra("funcTitle", title)
      intent.putExtra("nameListParams", params)
      activity.startActivity(intent)
    }
  }
}
