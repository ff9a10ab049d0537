/*
 * Runs the naming tab: it hooks the view model's callbacks to its own dialogs and navigation, then
 * reads the current archive from archiveLiveData to build requests and start activities. Control
 * starts in onViewCreated, which sets the callbacks and calls getNameArchiveRecord. The view model
 * then calls back into showGuideArchiveDialog, handleAddNameRecord or goRecommendNameList. The
 * lifecycle methods and the dialog methods share isStopped and guidePending. A guide dialog that
 * cannot be shown yet is held back until the next onResume.
 */
package oms.mmc.liba_home.name

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.args.MultiTypeAdapter as BindingConfig
import app.contact.store.ContactManager
import app.home.name.BaseNameFragment
import app.util.getDateToString
import app.util.getDefaultNameParams
import oms.mmc.liba_home.R
import oms.mmc.liba_home.main.MainActivity
import oms.mmc.liba_name.common.NameCommonSelectTypeActivity
import oms.mmc.liba_name.dialog.NameAddNameDialog
import oms.mmc.liba_name.dialog.NameFirstEmptyArchiveGuideDialog
import oms.mmc.liba_name.view.InputUserInfoLayout
import oms.mmc.liba_name.function.namelist.ui.NameListActivity
import oms.mmc.liba_pay.common.CommonEnum

class MainTabNameFragment : BaseNameFragment() {

    //viewModel
    val viewModel by viewModels<NameViewModel>()

    /**
     * Set true in onStop and onSaveInstanceState, and false in onResume. Dialogs are shown only
     * while it is false, because committing a DialogFragment after the state has been saved throws
     * IllegalStateException.
     */
    private var isStopped = false
    /**
     * Set when the guide dialog was skipped because MainActivity already had a dialog showing or
     * the screen was stopped.
     */
    var guidePending = false

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_main_tab_name
    }

    override fun onResume() {
        super.onResume()
        val contactManager = ContactManager()
        val storedPersonId = contactManager.getStoredPersonId()

        // The check runs only when an archive is already loaded. With none loaded, nothing is
        // refreshed here.
        val nameArchiveData = viewModel.archiveLiveData.value
        if (nameArchiveData != null) {
            // 如果档案与已保存用户 id 不一致，则需要更换用户
            if (storedPersonId != nameArchiveData.id) {
                val dataBean = contactManager.archiveBean
                viewModel.updateFamilyName(dataBean)
            }
        }
        isStopped = false
        // Shows a guide dialog that was held back earlier. The flag is cleared first, and
        // showGuideArchiveDialog sets it again if the dialog is still blocked.
        if (guidePending) {
            guidePending = false
            showGuideArchiveDialog()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isStopped = true
    }

    override fun onStop() {
        super.onStop()
        isStopped = true
    }

    override fun createBindingParams(): BindingConfig {
        return BindingConfig(viewModel).apply {
            // The binding config gets the view model, plus a TabHeaderItem registered under key 4.
            register(4, TabHeaderItem())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<InputUserInfoLayout>(R.id.NameIndex_inputUserInfoLayout).apply {
            this.setClickFamilyNameInputUmKey("V100_homepage_qiming_name")
        }

        // Context and callbacks must be set before getNameArchiveRecord, which does nothing while
        // context is null.
        viewModel.context = injectedContext
        viewModel.onNoArchive = {
            showGuideArchiveDialog()
        }
        viewModel.onAddNameRecord = {
            handleAddNameRecord()
        }
        viewModel.onRecordAdded = {
            goRecommendNameList()
        }
        viewModel.getNameArchiveRecord()
    }

    override fun useDataBinding(): Boolean = true

    /**
     * Gives the binding layer access to this fragment through its fragment property.
     */
    inner class TabHeaderItem {
        val fragment: MainTabNameFragment
            get() = this@MainTabNameFragment
    }

    private fun handleAddNameRecord() {
        val inputView = requireView().findViewById<InputUserInfoLayout>(R.id.NameIndex_inputUserInfoLayout)
        val userInputInfo = inputView.getUserInputInfo()
        // If the input is incomplete and comes back null, nothing is saved and onRecordAdded never
        // fires.
        userInputInfo?.let {
            viewModel.addNameArchiveRecord(it)
        }
    }

    /**
     * 跳转 推荐名字列表
     */
    fun goRecommendNameList() {
        val baziData = viewModel.archiveLiveData.value
        val listBean = getDefaultNameParams(this)
        // With no archive loaded, the defaults from getDefaultNameParams go out unchanged.
        // Otherwise the same fields that NameViewModel.updateFamilyName uses for its count request
        // are filled in.
        baziData?.let {
            listBean.family_name = it.familyName
            listBean.birthday = getDateToString(it.birthday)
            listBean.gender = it.genderType.genderFlag
            listBean.given_name_num = 2
            listBean.type = 0
        }
        injectedContext?.let { context ->
            startActivity(NameListActivity.createIntent(context, listBean))
        }
    }

    fun showAddNameDialog(isFirstName: Boolean = false, isGuideAdd: Boolean = false) {
        // The guide flow takes its title from the liba_name resources, and the plain add flow from
        // this module.
        val title = if (isGuideAdd) getString(oms.mmc.liba_name.R.string.name_archive_record_item_qiming_free) else getString(R.string.home_name_index_add_archive)
        // The new archive is saved and set as the stored person before the view model is updated.
        // Because of this order, the ids match on the next onResume and the archive is not
        // reloaded.
        val dialog = NameAddNameDialog(title, { userNameArchiveBean, _ ->
            val contactManager = ContactManager()
            contactManager.saveContact(userNameArchiveBean)
            contactManager.setStoredPersonId(userNameArchiveBean.id)

            viewModel.updateFamilyName(userNameArchiveBean)
            goRecommendNameList()
        }, isFirstName)
        // Unlike the guide dialog, a blocked add dialog is dropped, not deferred.
        if (!isStopped) {
            dialog.show(childFragmentManager, NameAddNameDialog::class.java.simpleName)
        }
    }

    fun openSelectNameType(getNameType: CommonEnum.GetNameType) {
        injectedContext?.let { context ->
            val archiveBean = viewModel.archiveLiveData.value
            // Without a loaded archive, the type screen is not opened and only a toast is shown.
            if (archiveBean != null) {
                val startIntent = Intent(context, NameCommonSelectTypeActivity::class.java)
                startIntent.putExtra("getNameType", getNameType)
                startIntent.putExtra("archiveBean", archiveBean)
                context.startActivity(startIntent)
            } else {
                loadingHelper.showToast(R.string.home_name_func_item_go_empty_archive)
            }
        }
    }

    /**
     * 引导添加档案
     */
    fun showGuideArchiveDialog() {

        // If the host is not a MainActivity, the activity check is skipped and only isStopped can
        // defer the dialog.
        val activity = (activity as? MainActivity)
        if (activity?.isDialogShowing == true) {
            // 当前有窗口弹出，记录待弹出状态
            guidePending = true
            return
        }

        val guideArchiveDialog = NameFirstEmptyArchiveGuideDialog {
            showAddNameDialog(isGuideAdd = true)
        }

        // The dialog is built before this check, but a deferred call builds a fresh one on the
        // next onResume.
        if (isStopped) {
            guidePending = true
            return
        }
        guideArchiveDialog.show(childFragmentManager, NameFirstEmptyArchiveGuideDialog::class.java.simpleName)
    }

}
