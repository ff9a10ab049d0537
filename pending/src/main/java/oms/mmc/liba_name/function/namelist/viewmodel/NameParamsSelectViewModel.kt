package oms.mmc.liba_name.function.namelist.viewmodel

import androidx.databinding.ObservableField

import f.o.m_2

import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_base.viewmodel.BaseViewModel
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameListParamsBean

/**
 * 名字参数选择 ViewModel
 *
 * 管理名字列表参数选择页面的数据
 */
class NameParamsSelectViewModel : BaseViewModel() {

    lateinit var nameParams: NameListParamsBean

    // 各选项的可选列表
    val surnameOptions: m_2<List<String>> = m_2()
    val familyNameOptions: m_2<List<String>> = m_2()
    val wordOneOptions: m_2<List<String>> = m_2()
    val wordTwoOptions: m_2<List<String>> = m_2()
    val wuxingOptions: m_2<List<String>> = m_2()
    val sexOptions: m_2<List<String>> = m_2()
    val birthYearOptions: m_2<List<String>> = m_2()
    val birthMonthOptions: m_2<List<String>> = m_2()
    val birthDayOptions: m_2<List<String>> = m_2()
    val hourOptions: m_2<List<String>> = m_2()
    val styleOptions: m_2<List<String>> = m_2()
    val sourceOptions: m_2<List<String>> = m_2()

    // 选中值
    var selectedSurname: m_2<String> = m_2()
    var selectedWordOne: m_2<String> = m_2()
    var selectedWordTwo: m_2<String> = m_2()
    var selectedWuxing: m_2<String> = m_2()
    var selectedSex: m_2<String> = m_2()
    var selectedYear: m_2<String> = m_2()
    var selectedMonth: m_2<String> = m_2()
    var selectedDay: m_2<String> = m_2()
    var selectedHour: m_2<String> = m_2()
    var selectedBirthday: ObservableField<String?> = ObservableField()
    var selectedGender: ObservableField<String?> = ObservableField()
    var selectedStyle: ObservableField<String?> = ObservableField()
    var selectedSource: ObservableField<String?> = ObservableField()

    /**
     * These four start as null so that bound views show no selection until the user picks one.
     */
    init {
        selectedBirthday.set(null)
        selectedGender.set(null)
        selectedStyle.set(null)
        selectedSource.set(null)
    }

    /**
     * Joins the options with commas, so ["A", "B"] becomes "A,B". A null or empty list returns the
     * choose tip text instead.
     */
    fun joinSelected(options: List<String>?): String {
        val chooseTip = BaseApplication.mContext.resources.getString(R.string.name_common_select_common_choose_tip)
        if (options.isNullOrEmpty()) {
            return chooseTip
        }
        val builder = StringBuilder()
        options.forEach { str ->
            builder.append(str).append(',')
        }
        // The list is non-empty here, so there is always exactly one trailing comma to drop.
        builder.deleteCharAt(builder.length - 1)
        return builder.toString()
    }
}
