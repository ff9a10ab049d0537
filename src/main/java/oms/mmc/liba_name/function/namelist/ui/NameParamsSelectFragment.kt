/*
 * Edits a working copy of a name-list filter (NameListParamsBean) on a data-bound screen.
 * onViewCreated reads the bean from the "nameParams" argument, asks the repository for tag groups
 * of types 1 and 0, and fills the fixed length, five-element and tone lists from resources. It
 * then calls bindNameParams, which clones the bean into the view model and copies each field into
 * a LiveData. Eight click listeners open SelectCaseDialog, and each dialog result is written back
 * into the clone and into its display LiveData. hourOptions must hold the tone table before
 * bindNameParams runs, because extractYinDiao looks tone names up in it.
 */
package oms.mmc.liba_name.function.namelist.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.args.MultiTypeAdapter
import app.name.dialog.SelectCaseDialog
import name.list.ui.BaseNameParamsSelectFragment
import app.cache.NameApi
import app.util.getResString
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_name.common.NameSelectCaseEnum
import oms.mmc.liba_name.function.namelist.viewmodel.NameParamsSelectViewModel

/**
 * Description: 修改条件-选择单一条件
 *
 */
class NameParamsSelectFragment : BaseNameParamsSelectFragment() {
    /**
     * Scoped to this fragment by viewModels(). It owns the cloned params and every LiveData the
     * layout reads, so dialogs and bindNameParams share one state.
     */
    val nameParamsViewModel: NameParamsSelectViewModel by viewModels()

    inner class Placeholder {
        @JvmField
        val fragment = this@NameParamsSelectFragment
    }

    /**
     * Must be assigned before onViewCreated runs with a non-null "nameParams" argument. Otherwise
     * the first fetchNameTypeGroups call throws UninitializedPropertyAccessException.
     */
    lateinit var nameRepository: NameApi

    override fun useDataBinding(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.name_fragment_name_params_select
    }

    override fun createBindingParams(): MultiTypeAdapter {
        return MultiTypeAdapter(nameParamsViewModel).apply {
            register(3, Placeholder())
        }
    }

    /**
     * 赋值命字条件信息
     */
    fun bindNameParams(nameParams: NameListParamsBean) {
        // Works on a clone, so dialog edits change only the view model's copy and not the bean
        // held by the caller.
        nameParamsViewModel.nameParams = nameParams.clone() as NameListParamsBean

        //赋值名字字数
        val options = mutableListOf<String>()
        val doubleWord = getResString(nameParamsViewModel, R.string.name_select_name_length_double)
        val singleWord = getResString(nameParamsViewModel, R.string.name_select_name_length_single)
        // Given_name_num 0 gives only the double-word label, 1 only the single-word label, and 2
        // both, double first. Any other value leaves the list empty. The labels are stored in
        // sexOptions.
        when (nameParamsViewModel.nameParams.getGiven_name_num()) {
            0 -> options.add(doubleWord)
            1 -> options.add(singleWord)
            2 -> {
                options.add(doubleWord)
                options.add(singleWord)
            }
        }
        nameParamsViewModel.sexOptions.value = options

        //赋值风格
        val isEmptyFengGe = nameParamsViewModel.nameParams.getFeng_ge()?.isEmpty() ?: true
        if (isEmptyFengGe) {
            nameParamsViewModel.wordTwoOptions.value = null
        } else {
            nameParamsViewModel.wordTwoOptions.value = nameParamsViewModel.nameParams.getFeng_ge()
        }

        //赋值第一个字的五行
        val isEmptyFirstWuXing = nameParamsViewModel.nameParams.getFirst_name()?.getWu_xing()?.isEmpty() ?: true
        if (isEmptyFirstWuXing) {
            nameParamsViewModel.birthMonthOptions.value = null
        } else {
            nameParamsViewModel.birthMonthOptions.value = nameParamsViewModel.nameParams.getFirst_name()?.getWu_xing()
        }

        //赋值第二个字的五行
        val isEmptySecondWuXing = nameParamsViewModel.nameParams.getSecond_name()?.getWu_xing()?.isEmpty() ?: true
        if (isEmptySecondWuXing) {
            nameParamsViewModel.birthDayOptions.value = null
        } else {
            nameParamsViewModel.birthDayOptions.value = nameParamsViewModel.nameParams.getSecond_name()?.getWu_xing()
        }

        //赋值第一个字的音调
        val isEmptyFirstYinDiao = nameParamsViewModel.nameParams.getFirst_name()?.getYin_diao()?.isEmpty() ?: true
        if (isEmptyFirstYinDiao) {
            nameParamsViewModel.styleOptions.value = null
        } else {
            // The stored tones are sequence numbers, so they pass through extractYinDiao to become
            // display names before they reach styleOptions.
            extractYinDiao(nameParamsViewModel.nameParams.getFirst_name()?.getYin_diao()) {
                nameParamsViewModel.styleOptions.value = it
            }
        }

        //赋值第二个字的音调
        val isEmptySecondYinDiao = nameParamsViewModel.nameParams.getSecond_name()?.getYin_diao()?.isEmpty() ?: true
        if (isEmptySecondYinDiao) {
            nameParamsViewModel.sourceOptions.value = null
        } else {
            extractYinDiao(nameParamsViewModel.nameParams.getSecond_name()?.getYin_diao()) {
                nameParamsViewModel.sourceOptions.value = it
            }
        }

        //赋值已选择属性
        nameParamsViewModel.selectedSex.value = nameParamsViewModel.joinSelected(nameParamsViewModel.nameParams.getFirst_name()?.getBu_shou())
        nameParamsViewModel.selectedYear.value = nameParamsViewModel.joinSelected(nameParamsViewModel.nameParams.getSecond_name()?.getBu_shou())
        nameParamsViewModel.selectedMonth.value = nameParamsViewModel.joinSelected(nameParamsViewModel.nameParams.getFirst_name()?.getJie_gou())
        nameParamsViewModel.selectedDay.value = nameParamsViewModel.joinSelected(nameParamsViewModel.nameParams.getSecond_name()?.getJie_gou())
        nameParamsViewModel.selectedSurname.value = nameParamsViewModel.joinSelected(nameParamsViewModel.nameParams.getFirst_name()?.getSheng_mu())
        nameParamsViewModel.selectedWordOne.value = nameParamsViewModel.joinSelected(nameParamsViewModel.nameParams.getSecond_name()?.getSheng_mu())
        nameParamsViewModel.selectedWordTwo.value = nameParamsViewModel.joinSelected(nameParamsViewModel.nameParams.getFirst_name()?.getYun_mu())
        nameParamsViewModel.selectedWuxing.value = nameParamsViewModel.joinSelected(nameParamsViewModel.nameParams.getSecond_name()?.getYun_mu())

        //赋值诗词
        val isEmptyStyle = nameParamsViewModel.nameParams.getShi_ci()?.isEmpty() ?: true
        if (isEmptyStyle) {
            nameParamsViewModel.familyNameOptions.value = null
        } else {
            nameParamsViewModel.familyNameOptions.value = nameParamsViewModel.nameParams.getShi_ci()
        }

        //赋值姓氏，后面加个+号
        nameParamsViewModel.selectedHour.value = "${nameParamsViewModel.nameParams.getFamily_name()} +"

    }

    /**
     * 把音调序号转换成音调名称
     */
    private fun extractYinDiao(
        source: MutableList<String>?,
        handleLists: (List<String>) -> Unit,
    ) {
        // Collects tone names in the same order as the input numbers.
        val reaPa = mutableListOf<String>()
        source?.run {
            forEach {
                // The numbers are 1-based, so "2" reads hourOptions[1]. Each entry must parse as
                // an Int within the list's size, or toInt or get throws. While hourOptions is
                // null, every entry becomes "".
                reaPa.add(nameParamsViewModel.hourOptions.value?.get(it.toInt() - 1) ?: "")
            }
            // Runs only when source is non-null, including when it is an empty list.
            handleLists(reaPa)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //获取原始的Params
        val nameParams = arguments?.getSerializable("nameParams") as NameListParamsBean?
        nameParams?.run {

            //获取类型1的标签
            nameRepository.fetchNameTypeGroups(1, {
                nameParamsViewModel.surnameOptions.value = it
            })

            //获取类型0的标签
            nameRepository.fetchNameTypeGroups(0, {
                nameParamsViewModel.wordOneOptions.value = it
            })

            //获取名字的字数
            val options = arrayOf(
                getString(R.string.name_select_name_length_single),
                getString(R.string.name_select_name_length_double)
            ).toMutableList()

            //获取五行
            val wuxing = listOf(*resources.getStringArray(R.array.base_common_wuxing))

            //获取音调
            val yinDiao = listOf(*resources.getStringArray(R.array.base_common_yin_diao))

            //赋值属性
            nameParamsViewModel.wuxingOptions.value = options
            // These are assigned before bindNameParams(this). extractYinDiao reads hourOptions, so
            // reversing the order would turn every tone into "".
            nameParamsViewModel.birthYearOptions.value = wuxing
            nameParamsViewModel.hourOptions.value = yinDiao

            //赋值信息
            bindNameParams(this)


            //筛选弹窗------------------
            //选择偏旁部首
            requireView().findViewById<View>(R.id.NameParamsSelect_tvPianPang1).setOnClickListener {
                showSelectDialog(
                    NameSelectCaseEnum.PIAN_PANG,
                    nameParamsViewModel.nameParams.getFirst_name().getBu_shou()
                ) {
                    // The setter mutates the clone. Refreshing the same LiveData that
                    // bindNameParams filled keeps the shown text in step with the data.
                    nameParamsViewModel.nameParams.getFirst_name().setBu_shou(it)
                    nameParamsViewModel.selectedSex.value = nameParamsViewModel.joinSelected(it)
                }
            }
            // This listener mirrors the one above for the second character. Its result goes to
            // selectedYear.
            requireView().findViewById<View>(R.id.NameParamsSelect_tvPianPang2).setOnClickListener {
                showSelectDialog(
                    NameSelectCaseEnum.PIAN_PANG,
                    nameParamsViewModel.nameParams.getSecond_name().getBu_shou()
                ) {
                    nameParamsViewModel.nameParams.getSecond_name().setBu_shou(it)
                    nameParamsViewModel.selectedYear.value = nameParamsViewModel.joinSelected(it)
                }
            }

            //选择结构
            requireView().findViewById<View>(R.id.NameParamsSelect_tvZiXing1).setOnClickListener {
                showSelectDialog(
                    NameSelectCaseEnum.ZI_XING,
                    nameParamsViewModel.nameParams.getFirst_name().getJie_gou()
                ) {
                    nameParamsViewModel.nameParams.getFirst_name().setJie_gou(it)
                    nameParamsViewModel.selectedMonth.value = nameParamsViewModel.joinSelected(it)
                }
            }
            requireView().findViewById<View>(R.id.NameParamsSelect_tvZiXing2).setOnClickListener {
                showSelectDialog(
                    NameSelectCaseEnum.ZI_XING,
                    nameParamsViewModel.nameParams.getSecond_name().getJie_gou()
                ) {
                    nameParamsViewModel.nameParams.getSecond_name().setJie_gou(it)
                    nameParamsViewModel.selectedDay.value = nameParamsViewModel.joinSelected(it)
                }
            }

            //选择声母
            requireView().findViewById<View>(R.id.NameParamsSelect_tvShengMu1).setOnClickListener {
                showSelectDialog(
                    NameSelectCaseEnum.SHENG_MU,
                    nameParamsViewModel.nameParams.getFirst_name().getSheng_mu()
                ) {
                    nameParamsViewModel.nameParams.getFirst_name().setSheng_mu(it)
                    nameParamsViewModel.selectedSurname.value = nameParamsViewModel.joinSelected(it)
                }
            }
            requireView().findViewById<View>(R.id.NameParamsSelect_tvShengMu2).setOnClickListener {
                showSelectDialog(
                    NameSelectCaseEnum.SHENG_MU,
                    nameParamsViewModel.nameParams.getSecond_name().getSheng_mu()
                ) {
                    nameParamsViewModel.nameParams.getSecond_name().setSheng_mu(it)
                    nameParamsViewModel.selectedWordOne.value = nameParamsViewModel.joinSelected(it)
                }
            }

            //选择韵母
            requireView().findViewById<View>(R.id.NameParamsSelect_tvYunMu1).setOnClickListener {
                showSelectDialog(
                    NameSelectCaseEnum.YUN_MU,
                    nameParamsViewModel.nameParams.getFirst_name().getYun_mu()
                ) {
                    nameParamsViewModel.nameParams.getFirst_name().setYun_mu(it)
                    nameParamsViewModel.selectedWordTwo.value = nameParamsViewModel.joinSelected(it)
                }
            }
            requireView().findViewById<View>(R.id.NameParamsSelect_tvYunMu2).setOnClickListener {
                showSelectDialog(
                    NameSelectCaseEnum.YUN_MU,
                    nameParamsViewModel.nameParams.getSecond_name().getYun_mu()
                ) {
                    nameParamsViewModel.nameParams.getSecond_name().setYun_mu(it)
                    nameParamsViewModel.selectedWuxing.value = nameParamsViewModel.joinSelected(it)
                }
            }
        }
    }

    /**
     * Opens the dialog with the given case type and result callback. Existing choices are
     * preselected only when the list is non-null.
     */
    private fun showSelectDialog(nsce: NameSelectCaseEnum, list: List<String>?, function: (List<String>) -> Unit) {
        val dialog = SelectCaseDialog(nsce, function)
        list?.run {
            dialog.selectItems(list)
        }
        // Shown on childFragmentManager with the class's simple name as the tag, so the dialog is
        // tied to this fragment's lifecycle.
        dialog.show(childFragmentManager, SelectCaseDialog::class.java.simpleName)
    }
}
