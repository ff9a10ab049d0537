/*
 * Handles the collect toggle. Checking it splits the view model's name into surname and given
 * name, then saves them with birthday, gender and joined pinyin through collectProvider.
 * Unchecking removes the entry keyed by the full name. Both paths update the view model's collect
 * state.
 */
package app.name.analysis.listener

import android.widget.CompoundButton
import com.umeng.analytics.MobclickAgent
import app.util.dateToLong
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_name.R
import oms.mmc.liba_name.function.analysis.ui.NameAnalysisActivity
import oms.mmc.liba_pay.bean.UserNameArchiveBean
import oms.mmc.liba_pay.common.CommonEnum

class CollectCheckListener(private val activity: NameAnalysisActivity) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            //收藏
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_name_jiexiye_collection")

            val viewModel = NameAnalysisActivity.getViewModelOf(activity)
            val filter = viewModel.nameFilter
            // The last givenNameNum characters form the given name. For example, "ABC" with
            // givenNameNum 2 gives surname "A" and given name "BC"; a count above the length
            // throws.
            val xing = filter.substring(0, filter.length - viewModel.givenNameNum)
            val ming = filter.substring(xing.length)
            val bean = UserNameArchiveBean(
                xing,
                viewModel.birthday.dateToLong(),
                CommonEnum.BirthdayType.SOLAR,
                viewModel.gender
            ).apply {
                realName = ming
            }

            // With no words loaded it returns before saving, leaving the collect state unchanged.
            val words = viewModel.wordsLiveData.value ?: return
            val chars = StringBuffer()
            words.forEach {
                chars.append(it.pinyin).append("|")
            }
            // Drops the trailing separator, so "a|b|" becomes "a|b"; an empty word list would make
            // this throw.
            chars.deleteCharAt(chars.length - 1)
            val nameChars = chars.toString()


            val collectProvider = viewModel.collectProvider
            collectProvider.save(bean, nameChars, true)
            viewModel.updateCollectState(isChecked = true)
        } else {
            // 取消收藏
            val viewModel = NameAnalysisActivity.getViewModelOf(activity)
            viewModel.collectProvider.remove(viewModel.nameFilter)
            viewModel.updateCollectState(isChecked = false)

            // Only cancelling shows a toast.
            activity.dataHolder.showToast(R.string.name_analysis_collect_cancel_collect_success)
        }
    }
}
