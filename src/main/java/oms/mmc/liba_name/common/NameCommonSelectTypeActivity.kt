/*
 * Lets the user set filters for one naming mode and then opens the name list with them. The mode
 * comes from the launching intent, and so does a user archive. `onCreate` first fills
 * `mNameParams` with defaults and the archive's surname, birthday and gender. It then runs one
 * `when` branch per mode. Each branch shows that mode's layout, fills its tags or wires picker
 * dialogs, and sets the titles. The confirm button copies the selections into the same
 * `mNameParams` object and launches `NameListActivity`, or `SuperSelectSearchingActivity` for
 * poetry naming without the unlock. Every view lookup goes through `findViewCached`, which stores
 * views in `viewCache`.
 */
package oms.mmc.liba_name.common

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.cache.NameApi
import app.name.dialog.SelectCaseDialog
import app.ui.click.OnViewClickListener
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.util.getDateToString
import app.util.getDefaultNameParams
import app.util.parseToInt
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_base.view.CommonTopBarView
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_name.function.namelist.ui.NameListActivity
import oms.mmc.liba_name.function.superselect.SuperSelectSearchingActivity
import oms.mmc.liba_name.view.TagsLayout
import oms.mmc.liba_pay.bean.UserNameArchiveBean
import oms.mmc.liba_pay.common.CommonEnum.GetNameType
import oms.mmc.liba_pay.manager.UnlockManager

@AndroidEntryPoint
class NameCommonSelectTypeActivity : Hilt_NameCommonSelectTypeActivity() {

    override fun getLayoutId() = R.layout.name_activity_common_select_type

    /**
     * Holds views by resource id for `findViewCached`, so repeated lookups of the same id within
     * this activity skip `findViewById`.
     */
    private val viewCache = mutableMapOf<Int, View>()
    @Inject
    lateinit var nameRepository: NameApi

    /**
     * This field, `pageTitle` and `mNameParams` are all set in `onCreate` before any click
     * listener that reads them can run.
     */
    private lateinit var mCurrentGetNameType: GetNameType
    private lateinit var pageTitle: String
    /**
     * Holds the one request object shared by `onCreate`, the dialog callbacks and the confirm
     * handler, which change it in place until it is passed to the next screen.
     */
    private lateinit var mNameParams: NameListParamsBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kotlin's non-null cast throws if the extra is absent or of another type, so a caller
        // must always pass `getNameType`.
        mCurrentGetNameType = intent.getSerializableExtra("getNameType") as GetNameType
        //用户信息
        val userArchiveBean = intent.getSerializableExtra("archiveBean") as UserNameArchiveBean?
            ?: throw IllegalArgumentException("没有用户信息")
        // The archive's surname, birthday and gender are copied onto the defaults before any
        // branch runs. The five-elements branch reads them back at once to request its
        // recommendation.
        mNameParams = getDefaultNameParams(this)
        mNameParams.family_name = userArchiveBean.familyName
        mNameParams.birthday = getDateToString(userArchiveBean.birthday)
        mNameParams.gender = userArchiveBean.genderType.genderFlag
        mNameParams.given_name_num = 2   //双名
        mNameParams.type = 1
        // Both name-character objects are created fresh here. Every later branch and callback
        // writes into `first_name` and `second_name`, so they must exist first.
        mNameParams.first_name = NameListParamsBean.NameCharacterBean()
        mNameParams.second_name = NameListParamsBean.NameCharacterBean()
        // Starts every mode with an upper stroke limit of 99. Only the shape mode changes it, at
        // confirm time.
        mNameParams.first_name.bi_hua_max = 99
        mNameParams.second_name.bi_hua_max = 99
        // Each branch, including `else`, assigns this and `pageTitle`, so both are set by the time
        // they are used after the `when`.
        var funcTitle: String
        // Branches compare the enums' `type` values, not the enum constants. The first match wins,
        // and an unmatched type falls to `else`.
        when {
            mCurrentGetNameType.type == GetNameType.SHI_CI.type -> {
                pageTitle = this.resources.getString(R.string.name_common_select_title_shici)
                funcTitle = this.resources.getString(R.string.name_common_select_func_title_shici)
                // Poetry and style modes share this layout and the same tags view. They differ
                // only in the group argument passed to `fetchNameTypeGroups` (1 here, 0 for
                // styles) and in which parameter field the confirm handler fills.
                findViewCached<View>(R.id.CommonSelectType_clShiCiLayout).visibility = View.VISIBLE
                findViewCached<TextView>(R.id.CommonSelectType_tvSubTitle).setText(R.string.name_common_select_subtitle_shici)
                // The tags view gets its data only from this callback, so the list stays empty
                // until the repository calls back.
                nameRepository.fetchNameTypeGroups(1, {
                    findViewCached<TagsLayout>(
                        R.id.CommonSelectTypeShiCi_tagsLayout
                    ).setData(it)
                })
            }
            mCurrentGetNameType.type == GetNameType.STYLES.type -> {
                pageTitle = this.resources.getString(R.string.name_common_select_title_styles)
                funcTitle = this.resources.getString(R.string.name_common_select_func_title_styles)
                findViewCached<View>(R.id.CommonSelectType_clShiCiLayout).visibility = View.VISIBLE
                findViewCached<TextView>(R.id.CommonSelectType_tvSubTitle)
                    .setText(R.string.name_common_select_subtitle_styles)
                nameRepository.fetchNameTypeGroups(0, {
                    findViewCached<TagsLayout>(
                        R.id.CommonSelectTypeShiCi_tagsLayout
                    ).setData(it)
                })
            }
            mCurrentGetNameType.type == GetNameType.YIN_LV.type -> {
                pageTitle = this.resources.getString(R.string.name_common_select_title_yinlv)
                funcTitle = this.resources.getString(R.string.name_common_select_func_title_yinlv)
                findViewCached<View>(R.id.CommonSelectType_clYinLvLayout).visibility = View.VISIBLE
                // The same tone list feeds both tag rows: row 1 filters the first given-name
                // character and row 2 the second.
                val choose = listOf(*this.resources.getStringArray(R.array.base_common_yin_diao))
                findViewCached<TagsLayout>(R.id.CommonSelectTypeYinLv_tagsLayout1).setData(choose)
                findViewCached<TagsLayout>(R.id.CommonSelectTypeYinLv_tagsLayout2).setData(choose)
                // Each picker opens preset with the current value of its field. When a choice
                // comes back, the label is replaced by the joined text and the field is
                // overwritten with the new list, so the next opening starts from the latest
                // choice.
                findViewCached<TextView>(R.id.CommonSelectTypeYinLv_tvShengMu1).apply {
                    setOnClickListener {
                        showSelectDialog(
                            this@NameCommonSelectTypeActivity,
                            NameSelectCaseEnum.SHENG_MU,
                            mNameParams.first_name.sheng_mu
                        ) {
                            // An empty result shows the shared "choose" tip instead of a blank
                            // label, via `buildSelectedText`.
                            this.text = buildSelectedText(this@NameCommonSelectTypeActivity, it)
                            mNameParams.first_name.sheng_mu = it
                        }
                    }
                }
                findViewCached<TextView>(R.id.CommonSelectTypeYinLv_tvShengMu2).apply {
                    setOnClickListener {
                        showSelectDialog(
                            this@NameCommonSelectTypeActivity,
                            NameSelectCaseEnum.SHENG_MU,
                            mNameParams.second_name.sheng_mu
                        ) {
                            this.text = buildSelectedText(this@NameCommonSelectTypeActivity, it)
                            mNameParams.second_name.sheng_mu = it
                        }
                    }
                }
                findViewCached<TextView>(R.id.CommonSelectTypeYinLv_tvYunMu1).apply {
                    setOnClickListener {
                        showSelectDialog(
                            this@NameCommonSelectTypeActivity,
                            NameSelectCaseEnum.YUN_MU,
                            mNameParams.first_name.yun_mu
                        ) {
                            this.text = buildSelectedText(this@NameCommonSelectTypeActivity, it)
                            mNameParams.first_name.yun_mu = it
                        }
                    }
                }
                findViewCached<TextView>(R.id.CommonSelectTypeYinLv_tvYunMu2).apply {
                    setOnClickListener {
                        showSelectDialog(
                            this@NameCommonSelectTypeActivity,
                            NameSelectCaseEnum.YUN_MU,
                            mNameParams.second_name.yun_mu
                        ) {
                            this.text = buildSelectedText(this@NameCommonSelectTypeActivity, it)
                            mNameParams.second_name.yun_mu = it
                        }
                    }
                }
            }
            mCurrentGetNameType.type == GetNameType.WU_XING.type -> {
                pageTitle = this.resources.getString(R.string.name_common_select_title_wuxing)
                funcTitle = this.resources.getString(R.string.name_common_select_func_title_wuxing)
                findViewCached<View>(R.id.CommonSelectType_clWuXingLayout).visibility = View.VISIBLE
                // As in the tone mode, one five-elements list feeds two tag rows, one per
                // given-name character.
                val choose = listOf(*this.resources.getStringArray(R.array.base_common_wuxing))
                findViewCached<TagsLayout>(R.id.CommonSelectTypeWuXing_tagsLayout1).setData(choose)
                findViewCached<TagsLayout>(R.id.CommonSelectTypeWuXing_tagsLayout2).setData(choose)
                //推荐五行
                mNameParams.run {
                    nameRepository.fetchRecommendWuXing(family_name, gender, birthday) {
                        val wuxing = buildSelectedText(this@NameCommonSelectTypeActivity, it)
                        findViewCached<TextView>(R.id.CommonSelectTypeWuXing_tvSubTitle).apply {
                            val subTitle = this@NameCommonSelectTypeActivity.resources
                                .getString(R.string.name_common_select_subtitle_wuxing, wuxing)
                            // The span covers the first occurrence of the joined elements text
                            // within the formatted subtitle, from `start` to `start +
                            // wuxing.length`. For example, a subtitle with the inserted text at
                            // index 5 and length 3 is coloured over 5 to 8.
                            val spannable = SpannableString(subTitle)
                            val start = subTitle.indexOf(wuxing)
                            spannable.setSpan(
                                ForegroundColorSpan(
                                    this@NameCommonSelectTypeActivity.resources.getColor(R.color.base_main_color_red)
                                ),
                                start,
                                start + wuxing.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            text = spannable
                        }
                        // The subtitle stays in its layout state until the recommendation arrives
                        // and is made visible only here.
                        findViewCached<TextView>(R.id.CommonSelectTypeWuXing_tvSubTitle).visibility = View.VISIBLE
                    }
                }
            }
            mCurrentGetNameType.type == GetNameType.SHAPE.type -> {
                pageTitle = this.resources.getString(R.string.name_common_select_title_shape)
                funcTitle = this.resources.getString(R.string.name_common_select_func_title_shape)
                findViewCached<View>(R.id.CommonSelectType_clShapeLayout).visibility = View.VISIBLE
                // Radical pickers write `bu_shou` and structure pickers write `jie_gou`. Both
                // follow the same preset-then-overwrite pattern as the tone pickers.
                findViewCached<TextView>(R.id.CommonSelectTypeYinLv_tvPianPang1).apply {
                    setOnClickListener {
                        showSelectDialog(
                            this@NameCommonSelectTypeActivity,
                            NameSelectCaseEnum.PIAN_PANG,
                            mNameParams.first_name.bu_shou
                        ) {
                            this.text = buildSelectedText(this@NameCommonSelectTypeActivity, it)
                            mNameParams.first_name.bu_shou = it
                        }
                    }
                }
                findViewCached<TextView>(R.id.CommonSelectTypeYinLv_tvPianPang2).apply {
                    setOnClickListener {
                        showSelectDialog(
                            this@NameCommonSelectTypeActivity,
                            NameSelectCaseEnum.PIAN_PANG,
                            mNameParams.second_name.bu_shou
                        ) {
                            this.text = buildSelectedText(this@NameCommonSelectTypeActivity, it)
                            mNameParams.second_name.bu_shou = it
                        }
                    }
                }
                findViewCached<TextView>(R.id.CommonSelectTypeYinLv_tvZiXing1).apply {
                    setOnClickListener {
                        showSelectDialog(
                            this@NameCommonSelectTypeActivity,
                            NameSelectCaseEnum.ZI_XING,
                            mNameParams.first_name.jie_gou
                        ) {
                            this.text = buildSelectedText(this@NameCommonSelectTypeActivity, it)
                            mNameParams.first_name.jie_gou = it
                        }
                    }
                }
                findViewCached<TextView>(R.id.CommonSelectTypeYinLv_tvZiXing2).apply {
                    setOnClickListener {
                        showSelectDialog(
                            this@NameCommonSelectTypeActivity,
                            NameSelectCaseEnum.ZI_XING,
                            mNameParams.second_name.jie_gou
                        ) {
                            this.text = buildSelectedText(this@NameCommonSelectTypeActivity, it)
                            mNameParams.second_name.jie_gou = it
                        }
                    }
                }
            }
            mCurrentGetNameType.type == GetNameType.CHARACTER.type -> {
                pageTitle =
                    this.resources.getString(R.string.name_common_select_title_character)
                funcTitle =
                    this.resources.getString(R.string.name_common_select_func_title_character)
                findViewCached<View>(R.id.CommonSelectType_clCharacterLayout).visibility = View.VISIBLE
                findViewCached<TextView>(R.id.CommonSelectTypeCharacter_tvFamilyName).apply {
                    // Shows the surname followed by `" +"` ahead of the two character inputs.
                    text = "${mNameParams.family_name} +"
                }
            }
            else -> {
                pageTitle = this.resources.getString(R.string.name_common_select_title_shici)
                funcTitle = this.resources.getString(R.string.name_common_select_func_title_shici)
            }
        }
        findViewCached<TextView>(R.id.CommonSelectType_tvTitle).apply {
            text = funcTitle
        }
        findViewCached<CommonTopBarView>(R.id.CommonSelectType_topBar).apply {
            setTitle(pageTitle)
        }
        // Looks up the same top bar again, this time from `viewCache`, and makes its back action
        // close this screen.
        findViewCached<CommonTopBarView>(R.id.CommonSelectType_topBar).apply {
            backClickHandler = { finish() }
        }
        // Each branch first logs its analytics event and then copies its selections into
        // `mNameParams`. An early `return@OnViewClickListener` skips the navigation at the end.
        findViewCached<TextView>(R.id.CommonSelectType_tvConfirm).setOnClickListener(OnViewClickListener {
            when {
                //风格起名
                mCurrentGetNameType.type == GetNameType.STYLES.type -> {
                    MobclickAgent.onEvent(
                        BaseApplication.mContext,
                        "V1_0_fenggeqiming_mashangqiming",
                    )
                    mNameParams.feng_ge = findViewCached<TagsLayout>(R.id.CommonSelectTypeShiCi_tagsLayout).getSelectedTagsData()
                }
                //诗词起名
                mCurrentGetNameType.type == GetNameType.SHI_CI.type -> {
                    MobclickAgent.onEvent(
                        BaseApplication.mContext,
                        "V1_0_shiciqiming_mashangqiming",
                    )

                    mNameParams.shi_ci = findViewCached<TagsLayout>(R.id.CommonSelectTypeShiCi_tagsLayout).getSelectedTagsData()
                    // Without the unlock, poetry naming goes to `SuperSelectSearchingActivity`
                    // with the page title and returns. That path never sets `fromIndexFunc`.
                    if (!UnlockManager.getInstance().isProduct5OrAll()) {
                        SuperSelectSearchingActivity.start(
                            this@NameCommonSelectTypeActivity,
                            pageTitle,
                            mNameParams
                        )
                        return@OnViewClickListener
                    }

                }
                //自定义名字
                mCurrentGetNameType.type == GetNameType.CHARACTER.type -> {
                    MobclickAgent.onEvent(
                        BaseApplication.mContext,
                        "V1_0_anziqiming_mashangqiming",
                    )
                    val firstChar =
                        findViewCached<EditText>(R.id.CommonSelectTypeCharacter_etFirstChar).text.toString()
                    val secondChar =
                        findViewCached<EditText>(R.id.CommonSelectTypeCharacter_etSecondChar).text.toString()
                    // The toast appears only when both boxes are empty, so one filled character is
                    // enough to continue.
                    if (firstChar.isEmpty() && secondChar.isEmpty()) {
                        dataHolder.showToast(R.string.nmae_common_select_character_all_empty)
                        return@OnViewClickListener
                    } else {
                        // Character mode sets the given-name count to 0 in place of the default 2
                        // and passes each typed text as entered, even an empty one.
                        mNameParams.given_name_num = 0
                        mNameParams.first_name.han_zi = firstChar
                        mNameParams.second_name.han_zi = secondChar
                    }
                }
                //五行起名
                mCurrentGetNameType.type == GetNameType.WU_XING.type -> {
                    MobclickAgent.onEvent(
                        BaseApplication.mContext,
                        "V1_0_wuxingqiming_mashangqiming",
                    )

                    mNameParams.first_name.wu_xing = findViewCached<TagsLayout>(
                        R.id.CommonSelectTypeWuXing_tagsLayout1
                    ).getSelectedTagsData()
                    mNameParams.second_name.wu_xing = findViewCached<TagsLayout>(
                        R.id.CommonSelectTypeWuXing_tagsLayout2
                    ).getSelectedTagsData()
                }
                //音律起名
                mCurrentGetNameType.type == GetNameType.YIN_LV.type -> {
                    MobclickAgent.onEvent(
                        BaseApplication.mContext,
                        "V1_0_yinlvqiming_mashangqiming",
                    )
                    // Tone positions are zero-based in the tags view but sent one-based as
                    // strings. For example, selected positions [0, 2] become ["1", "3"].
                    mNameParams.first_name.yin_diao =
                        findViewCached<TagsLayout>(R.id.CommonSelectTypeYinLv_tagsLayout1).getSelectedPositionList()
                            .map { "${it.toInt() + 1}" }
                    mNameParams.second_name.yin_diao =
                        findViewCached<TagsLayout>(R.id.CommonSelectTypeYinLv_tagsLayout2).getSelectedPositionList()
                            .map { "${it.toInt() + 1}" }
                }
                //字型起名
                mCurrentGetNameType.type == GetNameType.SHAPE.type -> {
                    MobclickAgent.onEvent(
                        BaseApplication.mContext,
                        "V1_0_zixingqiming_mashangqiming",
                    )
                    // Minimum stroke counts are taken as `parseToInt` returns them, with no
                    // default substituted.
                    mNameParams.first_name.bi_hua_min = findViewCached<EditText>(R.id.CommonSelectTypeYinLv_tvBiHua1Min).text.toString().parseToInt()
                    mNameParams.second_name.bi_hua_min = findViewCached<EditText>(R.id.CommonSelectTypeYinLv_tvBiHua2Min).text.toString().parseToInt()
                    // 笔画上限未填写时按 99 处理
                    mNameParams.first_name.bi_hua_max = findViewCached<EditText>(R.id.CommonSelectTypeYinLv_tvBiHua1Max).text.toString().parseToInt().let {
                        // A parsed 0 becomes 99, while any other value is kept. For example, 0
                        // yields 99 and 15 stays 15.
                        if (it == 0) 99 else it
                    }
                    mNameParams.second_name.bi_hua_max = findViewCached<EditText>(R.id.CommonSelectTypeYinLv_tvBiHua2Max).text.toString().parseToInt().let {
                        if (it == 0) 99 else it
                    }
                }
            }

            // Every path that reaches this point marks the parameters as coming from this screen
            // before they are sent to `NameListActivity`.
            mNameParams.fromIndexFunc = true
            startActivity(NameListActivity.createIntent(this@NameCommonSelectTypeActivity, mNameParams))
        })
    }

    companion object {

        /**
         * Returns the cached view when it is a `T`. Otherwise it calls `findViewById` and stores
         * the result, replacing any cached view of another type. The function is declared in the
         * companion as an extension so it can still read the private `viewCache`.
         */
        private inline fun <reified T : View> NameCommonSelectTypeActivity.findViewCached(id: Int): T {
            return viewCache[id] as? T ?: findViewById<T>(id).also {
                viewCache[id] = it as View
            }

        }

        /**
         * Joins the choices with commas by appending each item and a comma, then deleting the last
         * character. For example, ["a", "b"] becomes "a,b,", which is trimmed to "a,b". An empty
         * list returns the choose-tip string from the application context instead.
         */
        fun buildSelectedText(
            activity: NameCommonSelectTypeActivity,
            dataSet: List<String>
        ): String {
            var selectedStr =
                BaseApplication.mContext.resources.getString(R.string.name_common_select_common_choose_tip)
            if (dataSet.isNotEmpty()) {
                selectedStr =
                    dataSet.fold(StringBuilder(), { acc, s -> acc.append(s).append(',') })
                        .apply { deleteCharAt(length - 1) }.toString()
            }
            return selectedStr
        }

        /**
         * Opens `SelectCaseDialog` for the given case type. `function` receives the chosen list. A
         * non-null current selection is preloaded with `selectItems`, and a null one leaves the
         * dialog without a preset. The dialog is shown on the activity's support fragment manager,
         * tagged with the dialog class's simple name.
         */
        fun showSelectDialog(
            activity: NameCommonSelectTypeActivity,
            nsce: NameSelectCaseEnum,
            selectedSet: MutableList<String>?,
            function: (List<String>) -> Unit
        ) {
            SelectCaseDialog(nsce, function).apply {
                selectedSet?.let { selectItems(it) }
                show(activity.supportFragmentManager, SelectCaseDialog::class.java.simpleName)
            }
        }

    }


}
