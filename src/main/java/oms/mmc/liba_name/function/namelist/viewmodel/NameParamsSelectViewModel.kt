/*
 * Holds the state of the name-parameter selection page. Each option group has a LiveData list of
 * choices and, separately, a selected value. Most selected values are LiveData, and birthday,
 * gender, style and source are nullable ObservableFields for data binding. nameParams is lateinit
 * and must be assigned before it is read. joinSelected turns a list of picked options into a
 * comma-separated label, or returns the resource prompt when nothing is picked.
 */
package oms.mmc.liba_name.function.namelist.viewmodel

import androidx.databinding.ObservableField

import androidx.lifecycle.MutableLiveData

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

    /**
     * Must be assigned by the page before any read, or a lateinit access exception is thrown.
     */
    lateinit var nameParams: NameListParamsBean

    // 各选项的可选列表
    val surnameOptions: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * Choice lists that the page observes. They stay unset until the page posts values.
     */
    val familyNameOptions: MutableLiveData<List<String>> = MutableLiveData()
    val wordOneOptions: MutableLiveData<List<String>> = MutableLiveData()
    val wordTwoOptions: MutableLiveData<List<String>> = MutableLiveData()
    val wuxingOptions: MutableLiveData<List<String>> = MutableLiveData()
    val sexOptions: MutableLiveData<List<String>> = MutableLiveData()
    val birthYearOptions: MutableLiveData<List<String>> = MutableLiveData()
    val birthMonthOptions: MutableLiveData<List<String>> = MutableLiveData()
    val birthDayOptions: MutableLiveData<List<String>> = MutableLiveData()
    val hourOptions: MutableLiveData<List<String>> = MutableLiveData()
    val styleOptions: MutableLiveData<List<String>> = MutableLiveData()
    val sourceOptions: MutableLiveData<List<String>> = MutableLiveData()

    // 选中值
    var selectedSurname: MutableLiveData<String> = MutableLiveData()
    var selectedWordOne: MutableLiveData<String> = MutableLiveData()
    var selectedWordTwo: MutableLiveData<String> = MutableLiveData()
    var selectedWuxing: MutableLiveData<String> = MutableLiveData()
    var selectedSex: MutableLiveData<String> = MutableLiveData()
    var selectedYear: MutableLiveData<String> = MutableLiveData()
    var selectedMonth: MutableLiveData<String> = MutableLiveData()
    var selectedDay: MutableLiveData<String> = MutableLiveData()
    var selectedHour: MutableLiveData<String> = MutableLiveData()
    /**
     * Unlike the LiveData selections above, these use ObservableField and accept null, meaning
     * nothing is chosen yet.
     */
    var selectedBirthday: ObservableField<String?> = ObservableField()
    var selectedGender: ObservableField<String?> = ObservableField()
    var selectedStyle: ObservableField<String?> = ObservableField()
    var selectedSource: ObservableField<String?> = ObservableField()

    /**
     * Starts the four bound fields at null so views bound to them show no selection at first.
     */
    init {
        selectedBirthday.set(null)
        selectedGender.set(null)
        selectedStyle.set(null)
        selectedSource.set(null)
    }

    /**
     * Null and empty lists both return the prompt string from resources. Otherwise each option is
     * followed by a comma.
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
        // The list is not empty at this point, so the builder always ends with a comma for this
        // line to remove. Example: ["a", "b"] builds "a,b," and returns "a,b".
        builder.deleteCharAt(builder.length - 1)
        return builder.toString()
    }
}
