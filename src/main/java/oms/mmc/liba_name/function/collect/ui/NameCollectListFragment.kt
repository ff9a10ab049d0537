/*
 * Shows saved names in a RecyclerView and lets the user add or delete entries. onViewCreated
 * builds a CollectNameAdapter over collectList. onResume reloads that list from viewModel.provider
 * each time the fragment becomes visible, setting collectState to false when it is empty and true
 * otherwise. Adding goes through NameAddCollectDialog: the entered name is turned into a pinyin
 * string, stored with provider.addUserInfo and then put into collectList. Deleting opens an
 * AlertDialog whose confirm listener receives this fragment and the chosen UserInfo, and the
 * companion's static functions give binding code a way to reach the add dialog and the view model.
 */
package oms.mmc.liba_name.function.collect.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.args.MultiTypeAdapter
import app.ui.base.BaseFragment
import app.name.collect.adapter.CollectNameAdapter
import app.name.collect.dialog.DeleteCollectClickListener
import app.name.collect.dialog.DismissDialogClickListener
import oms.mmc.liba_base.view.CommonTopBarView
import oms.mmc.liba_base.view.EmptyView
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.UserInfo
import oms.mmc.liba_name.dialog.NameAddCollectDialog
import oms.mmc.liba_name.function.collect.viewmodel.NameCollectViewModel

class NameCollectListFragment : BaseFragment() {

    /**
     * Stays null until onViewCreated creates it, so the notify calls elsewhere are skipped before
     * then.
     */
    var adapter: CollectNameAdapter? = null
    /**
     * Changed in place and never reassigned; each change in this class is followed by
     * notifyDataSetChanged.
     */
    val collectList: ArrayList<UserInfo> = ArrayList()

    /**
     * Scoped to this fragment through the viewModels delegate; the getter below resolves it on
     * first use.
     */
    private val viewModelDelegate = viewModels<NameCollectViewModel>()
    val viewModel: NameCollectViewModel
        get() = viewModelDelegate.value

    override fun createBindingParams(): MultiTypeAdapter {
        val params = MultiTypeAdapter(viewModel)
        // 将内部类实例绑定到布局变量 3
        params.addBindingParam(3, CollectEmptyItemBinder())
        return params
    }

    override fun getLayoutId(): Int {
        return R.layout.name_fragment_collect_name_list
    }

    override fun useDataBinding(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            // Queried on every resume, so the list is fully refilled rather than diffed against
            // what is shown.
            val allUserInfos = provider.queryAllUserInfos()
            if (allUserInfos.isEmpty()) {
                // When the result is empty, the state flips and collectList is emptied so the
                // adapter reflects it.
                collectState.value = false
                collectList.clear()
                adapter?.notifyDataSetChanged()
            } else {
                // Non-empty result: mark the list as present and replace its whole content with
                // the stored entries.
                collectState.value = true
                collectList.clear()
                collectList.addAll(allUserInfos)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置返回
        view.findViewById<CommonTopBarView>(R.id.Collect_topBar).backClickHandler = {
            activity?.finish()
        }

        view.findViewById<EmptyView>(R.id.Collect_emptyView).setTip(R.string.name_collect_empty_list)

        // If the fragment has no context, adapter setup is skipped and adapter stays null.
        val context = context ?: return
        // The function reference is the per-item callback the adapter uses to ask for deletion.
        adapter = CollectNameAdapter(context, collectList, ::showDeleteDialog)
        view.findViewById<RecyclerView>(R.id.Collect_rlDataList).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.Collect_rlDataList).adapter = adapter
    }

    private fun showAddCollectDialog() {
        NameAddCollectDialog {
            // A blank name gives null, and then the dialog result is dropped without a message.
            val generateString = charArrayToPinyins(it.familyName, it.realName)
            if (generateString != null) {
                val userInfo = viewModel.provider.addUserInfo(it, generateString, false)
                // An id of -1 from addUserInfo is treated as the name already being collected.
                if (userInfo.id == -1) {
                    loadingHelper.showToast(R.string.name_collect_is_in_collect)
                } else {// 检查都出去后，添加至列表
                    if (collectList.size > 0) { // 列表已有数据时插入到最前面
                        collectList.add(0, userInfo)
                    } else { // 列表原为空，需改变此状态使列表显示
                        collectList.add(userInfo)
                        viewModel.collectState.value = true
                    }
                    adapter?.notifyDataSetChanged()
                }
            }
        }.show(childFragmentManager, NameAddCollectDialog::class.java.simpleName)
    }

    private fun showDeleteDialog(deleteUserInfo: UserInfo) {
        context?.let {
            // The confirm listener gets both this fragment and the entry to delete; cancel only
            // dismisses.
            AlertDialog.Builder(it, R.style.ThemeOverlay_AppCompat_Dialog_Alert).run {
                setTitle(R.string.name_collect_delete_title)
                setNegativeButton(R.string.name_collect_delete_cancel, DismissDialogClickListener)
                setPositiveButton(R.string.name_collect_delete_confirm, DeleteCollectClickListener(this@NameCollectListFragment, deleteUserInfo))
                create()
            }.run {
                show()
            }
        }
    }

    inner class CollectEmptyItemBinder {
        @JvmField
        val fragment = this@NameCollectListFragment
    }

    companion object {
        @JvmStatic
        fun showAddCollectDialog(fragment: NameCollectListFragment) {
            fragment.showAddCollectDialog()
        }

        @JvmStatic
        fun obtainViewModel(fragment: NameCollectListFragment): NameCollectViewModel = fragment.viewModel

        // 姓名为空白时返回 null，否则返回每个字的拼音（多音用","分隔，字间用"|"分隔）
        private fun charArrayToPinyins(familyName: String?, realName: String?): String? {
            val pyString = StringBuilder()
            // In a string template a null part becomes the text null, so the blank check below
            // returns null only when both parts are empty or whitespace.
            val name = "$familyName$realName"
            // 与 Java 的 trim 一致，只去掉不大于空格的字符
            if (name.trim { it <= ' ' }.isEmpty()) {
                return null
            }
            val charArray = name.toCharArray()
            // With pinyin4j, tone marks need the ü-as-Unicode setting; other combinations throw
            // the exception caught below.
            val format: HanyuPinyinOutputFormat = HanyuPinyinOutputFormat()
            format.caseType = HanyuPinyinCaseType.LOWERCASE
            format.toneType = HanyuPinyinToneType.WITH_TONE_MARK
            format.vCharType = HanyuPinyinVCharType.WITH_U_UNICODE
            // Example: "Ab1" gives "A|" and "b|", and then "|" for the digit, making "A|b||";
            // dropping the last bar gives "A|b|".
            for (i in charArray.indices) {
                var temp = arrayOf<String>()
                // Checked one char at a time against the basic CJK block, so a character outside
                // that block, or each half of a surrogate pair, falls to the empty-slot branch.
                if (charArray[i].toString()
                        .matches(Regex("[\\u4E00-\\u9FA5]+"))
                ) {
                    try {
                        temp = PinyinHelper.toHanyuPinyinStringArray(charArray[i], format)
                    } catch (e: BadHanyuPinyinOutputFormatCombination) {
                        // On failure temp stays empty, so the else branch below adds just a bar
                        // for this character.
                        e.printStackTrace()
                    }
                } else if ((charArray[i].compareTo('A') >= 0
                            && charArray[i].compareTo('Z') <= 0)
                    || charArray[i].compareTo('a') >= 0
                    && charArray[i].compareTo('z') <= 0
                ) {
                    temp = arrayOf(charArray[i].toString())
                } else {
                    // One empty reading leaves only a comma, which is then removed, so this
                    // character ends up as an empty slot between bars.
                    temp = arrayOf("")
                }
                // Readings of one character are joined with commas, and each character's slot ends
                // with a bar.
                if (temp.isNotEmpty()) {
                    val sb = StringBuilder()
                    for (s in temp) {
                        sb.append(s)
                        sb.append(",")
                    }
                    if (sb.isNotEmpty()) {
                        sb.deleteCharAt(sb.length - 1)
                    }
                    pyString.append(sb).append("|")
                } else {
                    pyString.append("|")
                }
            }
            // Removes the bar left after the last character.
            if (pyString.isNotEmpty()) {
                pyString.deleteCharAt(pyString.length - 1)
            }
            return pyString.toString()
        }
    }
}
