/*
 * Binds the name tab's header layout. It shows the user's name archive (family-name characters,
 * gender, birthday) when the view model's archive LiveData holds a value, or a separate layout
 * when it holds none, and it shows the family-name count and tip texts. Three LiveData sources and
 * two variables each set a bit in dirtyFlags, and executeBindings consumes those bits to rewrite
 * only the views tied to them. Twelve views share one callback, _internalCallbackOnClick, which
 * logs an analytics event and acts through the current tab header item's fragment. The confirm
 * view goes through InputConfirmClickListener to the view model.
 */
package app.home.binding;

import android.content.Intent;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.umeng.analytics.MobclickAgent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.databinding.ViewUtils;

import oms.mmc.liba_base.BaseApplication;
import oms.mmc.liba_base.view.CommonTopBarView;
import oms.mmc.liba_home.R;
import oms.mmc.liba_home.generated.callback.OnClickListener;
import oms.mmc.liba_home.name.MainTabNameFragment;
import oms.mmc.liba_home.name.NameViewModel;
import oms.mmc.liba_home.view.NameFuncItemView;
import oms.mmc.liba_name.function.analysis.ui.AnalysisInputActivity;
import oms.mmc.liba_name.function.nickname.ui.NickNameInputActivity;
import oms.mmc.liba_name.function.popular.ui.NamePopularTypeActivity;
import oms.mmc.liba_name.function.repeat.NameRepeatInputActivity;
import oms.mmc.liba_name.view.InputUserInfoLayout;
import oms.mmc.liba_pay.bean.UserNameArchiveBean;
import oms.mmc.liba_pay.common.CommonEnum;

public class MainTabNameBinding extends NameIndexBindingBase implements OnClickListener.Listener {
    /**
     * Maps the ids of views with no binding expression to slots 23 to 31 of the 32-entry array
     * built by mapBindings; slots 0 to 22 hold the root and the views tagged for binding.
     */
    public static final SparseIntArray idIndexes;
    public final AppCompatTextView birthdayView;
    /**
     * Created lazily in executeBindings and reused afterwards; its value is repointed at the
     * current view model on every pass that touches the view model.
     */
    public InputConfirmClickListener inputConfirmListener;
    public final LinearLayout archiveLayout;
    public final ConstraintLayout archiveContainer;
    public final TextView analysisButton;
    public final View.OnClickListener analysisClickListener;
    public final View.OnClickListener characterClickListener;
    public final NameFuncItemView characterButton;
    public final View.OnClickListener addArchiveClickListener;
    public final View.OnClickListener popularClickListener;
    public final TextView familyNameView;
    public final TextView genderView;
    public final View.OnClickListener nickNameClickListener;
    public final TextView nickNameButton;
    public final View.OnClickListener recommendClickListener;
    public final View.OnClickListener repeatClickListener;
    public final TextView repeatButton;
    public final View.OnClickListener shapeClickListener;
    public final NameFuncItemView shapeButton;
    public final ConstraintLayout topContainer;
    public final View.OnClickListener shiCiClickListener;
    public final NameFuncItemView shiCiButton;
    public final TextView popularButton;
    public final View.OnClickListener styleClickListener;
    public final NameFuncItemView styleButton;
    public final View.OnClickListener wuXingClickListener;
    public final NameFuncItemView wuXingButton;
    public final View.OnClickListener yinLvClickListener;
    public final NameFuncItemView yinLvButton;
    /**
     * Pending-work bits: 0x1 count LiveData, 0x2 archive LiveData, 0x4 tip LiveData, 0x8 tab
     * header item, 0x10 view model, 0x20 full invalidation; bits from 0x40 up are set only inside
     * executeBindings. The -1 start is replaced by 0x20 when the constructor calls invalidateAll.
     * Read and written under synchronized(this).
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idIndexes = sparseIntArray;
        sparseIntArray.put(R.id.Name_topBar, 23);
        idIndexes.put(R.id.Name_llTopLayout, 24);
        idIndexes.put(R.id.NameIndex_tvFamilyTip, 25);
        idIndexes.put(R.id.NameIndex_tvGenderTip, 26);
        idIndexes.put(R.id.NameIndex_tvBirthdayTip, 27);
        idIndexes.put(R.id.NameIndex_inputUserInfoLayout, 28);
        idIndexes.put(R.id.NameIndex_ivFamilyLeft, 29);
        idIndexes.put(R.id.NameIndex_familyNameIconGuide, 30);
        idIndexes.put(R.id.NameIndex_llFunc, 31);
    }

    public MainTabNameBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings fills 32 slots: the root at 0, tagged views at their tag number and the
        // remaining views at the slot from idIndexes.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 32, null, MainTabNameBinding.idIndexes));
    }

    private MainTabNameBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 3 is the number of observed fields, one per LiveData (count, archive, tip); the
        // other slots hand the base class the views it holds.
        super(bindingComponent, view, 3, (View)array[30], (InputUserInfoLayout)array[28], (ImageView)array[29], (LinearLayout)array[31], (ConstraintLayout)array[14], (TextView)array[7], (TextView)array[27], (TextView)array[2], (TextView)array[3], (TextView)array[16], (TextView)array[15], (TextView)array[25], (TextView)array[26], (TextView)array[9], (LinearLayout)array[24], (CommonTopBarView)array[23]);
        // Each setTag(null) clears the tag that mapBindings used to locate the view.
        this.recommendLayout.setTag((Object)null);
        this.addArchiveView.setTag((Object)null);
        this.familyNameFirstCharView.setTag((Object)null);
        this.familyNameSecondCharView.setTag((Object)null);
        this.familyNameCountView.setTag((Object)null);
        this.familyNameTipView.setTag((Object)null);
        this.inputConfirmView.setTag((Object)null);
        this.topContainer = (ConstraintLayout)array[0];
        this.topContainer.setTag((Object)null);
        this.archiveContainer = (ConstraintLayout)array[1];
        this.archiveContainer.setTag((Object)null);
        this.analysisButton = (TextView)array[10];
        this.analysisButton.setTag((Object)null);
        this.repeatButton = (TextView)array[11];
        this.repeatButton.setTag((Object)null);
        this.popularButton = (TextView)array[12];
        this.popularButton.setTag((Object)null);
        this.nickNameButton = (TextView)array[13];
        this.nickNameButton.setTag((Object)null);
        this.shiCiButton = (NameFuncItemView)array[17];
        this.shiCiButton.setTag((Object)null);
        this.styleButton = (NameFuncItemView)array[18];
        this.styleButton.setTag((Object)null);
        this.characterButton = (NameFuncItemView)array[19];
        this.characterButton.setTag((Object)null);
        this.wuXingButton = (NameFuncItemView)array[20];
        this.wuXingButton.setTag((Object)null);
        this.yinLvButton = (NameFuncItemView)array[21];
        this.yinLvButton.setTag((Object)null);
        this.shapeButton = (NameFuncItemView)array[22];
        this.shapeButton.setTag((Object)null);
        this.familyNameView = (TextView)array[4];
        this.familyNameView.setTag((Object)null);
        this.genderView = (TextView)array[5];
        this.genderView.setTag((Object)null);
        this.birthdayView = (AppCompatTextView)array[6];
        this.birthdayView.setTag((Object)null);
        this.archiveLayout = (LinearLayout)array[8];
        this.archiveLayout.setTag((Object)null);
        // Stores this binding on the root view so it can be fetched back from that view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object)this);
        // The number given to each listener comes back as sourceId in _internalCallbackOnClick: 1
        // add archive, 2 analysis, 3 repeat, 4 popular, 5 nickname, 6 recommend, and 7 to 12 the
        // six name-type items. The switch there must keep these numbers.
        this.yinLvClickListener = new OnClickListener(this, 11);
        this.recommendClickListener = new OnClickListener(this, 6);
        this.analysisClickListener = new OnClickListener(this, 2);
        this.shapeClickListener = new OnClickListener(this, 12);
        this.characterClickListener = new OnClickListener(this, 9);
        this.nickNameClickListener = new OnClickListener(this, 5);
        this.addArchiveClickListener = new OnClickListener(this, 1);
        this.styleClickListener = new OnClickListener(this, 8);
        this.popularClickListener = new OnClickListener(this, 4);
        this.wuXingClickListener = new OnClickListener(this, 10);
        this.shiCiClickListener = new OnClickListener(this, 7);
        this.repeatClickListener = new OnClickListener(this, 3);
        // Sets only the 0x20 bit and schedules the first executeBindings, which is the pass that
        // attaches the click listeners.
        this.invalidateAll();
    }

    /**
     * Handles the LiveData registered under local field 1. A fieldId of 0 means its value changed,
     * so bit 0x2 is marked and the archive views are refreshed; any other fieldId is ignored.
     */
    private boolean onChangeViewModelArchiveLiveData(final MutableLiveData liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    /**
     * Same pattern for local field 0, marking bit 0x1 so the count text is rewritten.
     */
    private boolean onChangeViewModelFamilyNameCountLiveData(final MutableLiveData liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Same pattern for local field 2, marking bit 0x4 so the tip text is rewritten.
     */
    private boolean onChangeViewModelFamilyNameTipLiveData(final MutableLiveData liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        switch (sourceId) {
            case 12: {
                final MainTabNameFragment.TabHeaderItem item = this.tabHeaderItem;
                if (item != null) {
                    MobclickAgent.onEvent(BaseApplication.getContext(), "V1_0_shouye_zixingqiming");
                    item.getFragment().openSelectNameType(CommonEnum.GetNameType.SHAPE);
                }
                break;
            }
            case 11: {
                final MainTabNameFragment.TabHeaderItem item = this.tabHeaderItem;
                if (item != null) {
                    MobclickAgent.onEvent(BaseApplication.getContext(), "V1_0_shouye_yinlvqiming");
                    item.getFragment().openSelectNameType(CommonEnum.GetNameType.YIN_LV);
                }
                break;
            }
            case 10: {
                final MainTabNameFragment.TabHeaderItem item = this.tabHeaderItem;
                if (item != null) {
                    MobclickAgent.onEvent(BaseApplication.getContext(), "V1_0_shouye_wuxingqiming");
                    item.getFragment().openSelectNameType(CommonEnum.GetNameType.WU_XING);
                }
                break;
            }
            case 9: {
                final MainTabNameFragment.TabHeaderItem item = this.tabHeaderItem;
                if (item != null) {
                    MobclickAgent.onEvent(BaseApplication.getContext(), "V1_0_shouye_anziqiming");
                    item.getFragment().openSelectNameType(CommonEnum.GetNameType.CHARACTER);
                }
                break;
            }
            case 8: {
                final MainTabNameFragment.TabHeaderItem item = this.tabHeaderItem;
                if (item != null) {
                    MobclickAgent.onEvent(BaseApplication.getContext(), "V1_0_shouye_fenggeqiming");
                    item.getFragment().openSelectNameType(CommonEnum.GetNameType.STYLES);
                }
                break;
            }
            case 7: {
                final MainTabNameFragment.TabHeaderItem item = this.tabHeaderItem;
                if (item != null) {
                    MobclickAgent.onEvent(BaseApplication.getContext(), "V1_0_shouye_shiciqiming");
                    item.getFragment().openSelectNameType(CommonEnum.GetNameType.SHI_CI);
                }
                break;
            }
            case 6: {
                final MainTabNameFragment.TabHeaderItem item = this.tabHeaderItem;
                if (item != null) {
                    MobclickAgent.onEvent(BaseApplication.getContext(), "V1_0_shouye_mingzituijian");
                    item.getFragment().goRecommendNameList();
                }
                break;
            }
            case 5: {
                final MainTabNameFragment.TabHeaderItem item = this.tabHeaderItem;
                if (item != null) {
                    MobclickAgent.onEvent(BaseApplication.getContext(), "V1_0_shouye_xiaoming");
                    final Intent intent = new Intent(item.getFragment().getContext(), NickNameInputActivity.class);
                    item.getFragment().startActivity(intent);
                }
                break;
            }
            case 4: {
                final MainTabNameFragment.TabHeaderItem item = this.tabHeaderItem;
                if (item != null) {
                    MobclickAgent.onEvent(BaseApplication.getContext(), "V1_0_shouye_liuxing");
                    boolean hasArchive = true;
                    // without an archive the user is asked to add one first
                    if (item.getFragment().getViewModel().getArchiveLiveData().getValue() == null) {
                        item.getFragment().showAddNameDialog(false, false);
                        hasArchive = false;
                    }
                    if (hasArchive) {
                        final Intent intent = new Intent(item.getFragment().getContext(), NamePopularTypeActivity.class);
                        item.getFragment().startActivity(intent);
                    }
                }
                break;
            }
            case 3: {
                final MainTabNameFragment.TabHeaderItem item = this.tabHeaderItem;
                if (item != null) {
                    MobclickAgent.onEvent(BaseApplication.getContext(), "V1_0_shouye_chongming");
                    final Intent intent = new Intent(item.getFragment().getContext(), NameRepeatInputActivity.class);
                    item.getFragment().startActivity(intent);
                }
                break;
            }
            case 2: {
                final MainTabNameFragment.TabHeaderItem item = this.tabHeaderItem;
                if (item != null) {
                    MobclickAgent.onEvent(BaseApplication.getContext(), "V1_0_shouye_xingmingjiexi");
                    final Intent intent = new Intent(item.getFragment().getContext(), AnalysisInputActivity.class);
                    item.getFragment().startActivity(intent);
                }
                break;
            }
            case 1: {
                final MainTabNameFragment.TabHeaderItem item = this.tabHeaderItem;
                if (item != null) {
                    MobclickAgent.onEvent(BaseApplication.getContext(), "V1_0_shouye_xinzengdangan");
                    item.getFragment().showAddNameDialog(false, false);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // Taking and clearing the flags under the lock means changes that arrive during binding
        // set fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final NameViewModel viewModel = this.viewModel;
        SpannableString familyNameCount;
        UserNameArchiveBean archive;
        String familyNameTip;
        boolean archiveIsNull;
        boolean archiveIsNotNull;
        InputConfirmClickListener inputConfirmListener;
        // 0x37 covers the three LiveData bits, the view model bit and full invalidation. 0x8 (tab
        // header item) is in no mask here, so setting that variable alone changes no view.
        if ((0x37L & flags) != 0x0L) {
            // Example: after setVariable for the view model the flags are 0x10, which passes 0x31,
            // 0x32, 0x34 and 0x30, so all three LiveData are re-registered and read.
            if ((flags & 0x31L) != 0x0L) {
                LiveData familyNameCountLiveData = null;
                if (viewModel != null) {
                    familyNameCountLiveData = viewModel.getFamilyNameCountLiveData();
                }
                // Registering under local field 0 routes later changes of this LiveData to
                // onFieldChange case 0; passing null drops any earlier registration for that
                // field.
                this.updateLiveDataRegistration(0, familyNameCountLiveData);
                if (familyNameCountLiveData != null) {
                    familyNameCount = (SpannableString) familyNameCountLiveData.getValue();
                }
                else {
                    familyNameCount = null;
                }
            }
            else {
                familyNameCount = null;
            }
            final long archiveFlags = flags & 0x32L;
            if (archiveFlags != 0x0L) {
                LiveData archiveLiveData = null;
                if (viewModel != null) {
                    archiveLiveData = viewModel.getArchiveLiveData();
                }
                this.updateLiveDataRegistration(1, archiveLiveData);
                if (archiveLiveData != null) {
                    archive = (UserNameArchiveBean) archiveLiveData.getValue();
                }
                else {
                    archive = null;
                }
                archiveIsNull = archive == null;
                archiveIsNotNull = archive != null;
                if (archiveFlags != 0x0L) {
                    // mark which archive-dependent values are read below
                    if (archiveIsNull) {
                        // With no archive only the odd set of bits is added, so none of the
                        // archive getters below run. With an archive, 0x40 to 0x10000 enable them:
                        // 0x400 family name, 0x10000 birthday, 0x100 gender, 0x4000 first char,
                        // and 0x1000 or 0x40 second char.
                        flags = (flags | 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L);
                    }
                    else {
                        flags = (flags | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L);
                    }
                }
            }
            else {
                // When the archive is not re-read, both null flags stay false, and the archive
                // views are left untouched because archiveFlags is zero.
                archive = null;
                archiveIsNull = false;
                archiveIsNotNull = false;
            }
            if ((flags & 0x34L) != 0x0L) {
                LiveData familyNameTipLiveData = null;
                if (viewModel != null) {
                    familyNameTipLiveData = viewModel.getFamilyNameTipLiveData();
                }
                this.updateLiveDataRegistration(2, familyNameTipLiveData);
                if (familyNameTipLiveData != null) {
                    familyNameTip = (String) familyNameTipLiveData.getValue();
                }
                else {
                    familyNameTip = null;
                }
            }
            else {
                familyNameTip = null;
            }
            // The confirm listener exists only with a view model. With none it is null and the
            // confirm view's click handler is cleared at the end, so value is never null while the
            // listener is attached.
            if ((flags & 0x30L) != 0x0L && viewModel != null) {
                inputConfirmListener = this.inputConfirmListener;
                if (inputConfirmListener == null) {
                    inputConfirmListener = new InputConfirmClickListener();
                    this.inputConfirmListener = inputConfirmListener;
                }
                inputConfirmListener.value = viewModel;
            }
            else {
                inputConfirmListener = null;
            }
        }
        else {
            familyNameCount = null;
            archive = null;
            familyNameTip = null;
            inputConfirmListener = null;
            archiveIsNull = false;
            archiveIsNotNull = false;
        }
        String familyName = (flags & 0x400L) != 0x0L && archive != null ? archive.component1() : null;
        String birthday = (flags & 0x10000L) != 0x0L && archive != null ? archive.getBirthdayStr() : null;
        String genderName;
        if ((flags & 0x100L) != 0x0L) {
            CommonEnum.GenderType genderType;
            if (archive != null) {
                genderType = archive.getGenderType();
            }
            else {
                genderType = null;
            }
            if (genderType != null) {
                genderName = genderType.getGenderName();
            }
            else {
                genderName = null;
            }
        }
        else {
            genderName = null;
        }
        String familyNameSecondChar;
        boolean secondCharVisible;
        // 0x1040 can only be set when an archive was present, so the second character is read.
        // Example: if the second-char getter returns null, the view gets null text and
        // secondCharVisible is false, so it is hidden.
        if ((flags & 0x1040L) != 0x0L) {
            if (archive != null) {
                familyNameSecondChar = archive.getFamilyNameSecondChar();
            }
            else {
                familyNameSecondChar = null;
            }
            secondCharVisible = ((flags & 0x40L) != 0x0L && familyNameSecondChar != null);
        }
        else {
            familyNameSecondChar = null;
            secondCharVisible = false;
        }
        String familyNameFirstChar = (flags & 0x4000L) != 0x0L && archive != null ? archive.getFamilyNameFirstChar() : null;
        final long archiveFlags = flags & 0x32L;
        String shownBirthday;
        String shownFamilyNameFirstChar;
        // When the re-read archive is null, every archive-derived value is forced to null and the
        // second char is hidden, so text from an earlier archive is cleared.
        if (archiveFlags != 0x0L) {
            if (archiveIsNull) {
                secondCharVisible = false;
                genderName = null;
                familyName = null;
                familyNameSecondChar = null;
            }
            shownBirthday = archiveIsNull ? null : birthday;
            shownFamilyNameFirstChar = archiveIsNull ? null : familyNameFirstChar;
        }
        else {
            shownBirthday = null;
            shownFamilyNameFirstChar = null;
            familyNameSecondChar = null;
            familyName = null;
            genderName = null;
            secondCharVisible = false;
        }
        // Archive views change only on passes that re-read the archive. The recommend layout and
        // archive container show when an archive exists; archiveLayout shows only when none does.
        if (archiveFlags != 0x0L) {
            ViewUtils.setViewVisible(this.recommendLayout, archiveIsNotNull);
            TextViewBindingAdapter.setText(this.familyNameFirstCharView, shownFamilyNameFirstChar);
            TextViewBindingAdapter.setText(this.familyNameSecondCharView, familyNameSecondChar);
            ViewUtils.setViewVisible(this.familyNameSecondCharView, secondCharVisible);
            ViewUtils.setViewVisible(this.archiveContainer, archiveIsNotNull);
            TextViewBindingAdapter.setText(this.familyNameView, familyName);
            TextViewBindingAdapter.setText(this.genderView, genderName);
            TextViewBindingAdapter.setText(this.birthdayView, shownBirthday);
            ViewUtils.setViewVisible(this.archiveLayout, archiveIsNull);
        }
        // Click listeners are attached only on a full invalidation (0x20). They read tabHeaderItem
        // at click time, so later changes of that variable need no rebind.
        if ((flags & 0x20L) != 0x0L) {
            this.recommendLayout.setOnClickListener(this.recommendClickListener);
            this.addArchiveView.setOnClickListener(this.addArchiveClickListener);
            this.analysisButton.setOnClickListener(this.analysisClickListener);
            this.repeatButton.setOnClickListener(this.repeatClickListener);
            this.popularButton.setOnClickListener(this.popularClickListener);
            this.nickNameButton.setOnClickListener(this.nickNameClickListener);
            this.shiCiButton.setOnClickListener(this.shiCiClickListener);
            this.styleButton.setOnClickListener(this.styleClickListener);
            this.characterButton.setOnClickListener(this.characterClickListener);
            this.wuXingButton.setOnClickListener(this.wuXingClickListener);
            this.yinLvButton.setOnClickListener(this.yinLvClickListener);
            this.shapeButton.setOnClickListener(this.shapeClickListener);
        }
        // Count and tip texts are written under the same masks used when reading them, so a null
        // value is never written on a pass that skipped the read.
        if ((flags & 0x31L) != 0x0L) {
            TextViewBindingAdapter.setText(this.familyNameCountView, familyNameCount);
        }
        if ((flags & 0x34L) != 0x0L) {
            TextViewBindingAdapter.setText(this.familyNameTipView, familyNameTip);
        }
        // Runs whenever the view model bit is set, so setting a null view model detaches the
        // confirm handler.
        if ((flags & 0x30L) != 0x0L) {
            this.inputConfirmView.setOnClickListener(inputConfirmListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangeViewModelFamilyNameTipLiveData((MutableLiveData)object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelArchiveLiveData((MutableLiveData)object, fieldId);
            }
            case 0: {
                return this.onChangeViewModelFamilyNameCountLiveData((MutableLiveData)object, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (4 == variableId) {
            this.tabHeaderItem = (MainTabNameFragment.TabHeaderItem)variable;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            // Notifies observers of this binding, then schedules executeBindings with the new bit
            // set.
            this.notifyPropertyChanged(4);
            super.requestRebind();
            return true;
        }
        if (13 == variableId) {
            this.viewModel = (NameViewModel)variable;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(13);
            super.requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Click handler for the user-info confirm view. value must hold a view model, and
     * executeBindings attaches this listener only when it does.
     */
    public static class InputConfirmClickListener implements View.OnClickListener
    {
        public NameViewModel value;

        @Override
        public void onClick(final View view) {
            final NameViewModel viewModel = this.value;
            // Clicks from views with any other id are ignored. On a match it logs the event and
            // invokes the view model's add-name-record callback if one is set.
            if (view.getId() == R.id.NameIndex_tvInputUserInfoConfirm) {
                MobclickAgent.onEvent(BaseApplication.getContext(), "V100_homepage_qiming_name_name");
                final Function0<Unit> callback = viewModel.getOnAddNameRecord();
                if (callback != null) {
                    callback.invoke();
                }
            }
        }
    }
}
