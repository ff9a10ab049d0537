/*
 * Keeps a filter form for name-list parameters in step with a NameParamsSelectViewModel, and turns
 * the form into a name-list query when it is confirmed. Each observable value of the view model
 * (LiveData or ObservableField) owns one bit of dirtyFlags. onFieldChange sets that bit;
 * executeBindings later takes and clears the flags under the lock, recomputes only the values
 * whose masks match, and pushes them into label TextViews, stroke EditTexts and TagsLayouts. Four
 * inverse listeners carry edits in the stroke fields back into the view model's ObservableFields.
 * Taps on reset and confirm reach _internalCallbackOnClick with source ids 1 and 2, which read tag
 * selections and text straight from the fragment's view and fill the shared parameter bean;
 * neither path acts until setVariable has supplied both the fragment handler and the view model.
 */
package app.name.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import app.name.view.TagsLayoutKt;
import app.util.AppUtils;

import com.linghit.pay.model.PayParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import name.list.ui.NameListFragment;
import oms.mmc.liba_base.BaseApplication;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.NameListParamsBean;
import oms.mmc.liba_name.function.namelist.ui.NameListActivity;
import oms.mmc.liba_name.function.namelist.ui.NameParamsSelectFragment;
import oms.mmc.liba_name.function.namelist.viewmodel.NameListViewModel;
import oms.mmc.liba_name.function.namelist.viewmodel.NameParamsSelectViewModel;
import oms.mmc.liba_name.generated.callback.OnClickListener;
import oms.mmc.liba_name.view.TagsLayout;
import app.pay.launch.PayLauncher;
import app.pay.ui.SuperSelectBuyFragment;

/**
 * Layout of dirtyFlags: bits 0 to 24 match the local ids passed to updateRegistration and
 * updateLiveDataRegistration. Bit 25 (0x2000000) marks a new fragmentHandler, bit 26 (0x4000000) a
 * new viewModel, and bit 27 (0x8000000) a full invalidation. Most masks below start with 0xc, so a
 * value is recomputed when its own source changes, when the view model is replaced, or on
 * invalidateAll.
 */
public class FragmentNameParamsSelectBinding extends NameParamsSelectBinding implements OnClickListener.Listener {

    /**
     * Maps the two character EditText ids to binding slots 23 and 24, so mapBindings finds those
     * two views by id; every other slot is filled from the binding tags in the layout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Taken from binding slot 0, the root of the bound layout.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Built with source id 2, so a tap on tvConfirm ends in the sourceId 2 branch of
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener filterConfirmListener;
    /**
     * Built with source id 1, wired to tvReset and handled by the reset branch of
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener resetClickListener;
    /**
     * Two-way path for etFirstStrokeMin: on each text change it copies the text into the view
     * model's getSelectedBirthday field. With no view model, or a null field, the edit stays only
     * in the view. The set call fires that field's change callback, which marks bit 10 and
     * schedules a rebind. TextViewBindingAdapter.setText skips text that already matches, so the
     * round trip does not loop.
     */
    public InverseBindingListener firstStrokeMinListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean hasViewModel = false;
            String textValue = TextViewBindingAdapter.getTextString(etFirstStrokeMin);
            // Reading viewModel once into a local gives the rest of the call one consistent
            // reference even if setVariable replaces it meanwhile.
            NameParamsSelectViewModel vm = viewModel;
            if (vm != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                ObservableField<String> value = vm.getSelectedBirthday();
                boolean hasField = value != null;
                if (hasField) {
                    value.set(textValue);
                }
            }
        }
    };
    /**
     * Copies etSecondStrokeMax text into getSelectedSource, which executeBindings watches under
     * local id 16, so the edit comes back as bit 0x10000.
     */
    public InverseBindingListener secondStrokeMaxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean hasViewModel = false;
            String textValue = TextViewBindingAdapter.getTextString(etSecondStrokeMax);
            NameParamsSelectViewModel vm = viewModel;
            if (vm != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                ObservableField<String> value = vm.getSelectedSource();
                boolean hasField = value != null;
                if (hasField) {
                    value.set(textValue);
                }
            }
        }
    };
    /**
     * Copies etSecondStrokeMin text into getSelectedStyle, which is watched under local id 9 (bit
     * 0x200).
     */
    public InverseBindingListener secondStrokeMinListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean hasViewModel = false;
            String textValue = TextViewBindingAdapter.getTextString(etSecondStrokeMin);
            NameParamsSelectViewModel vm = viewModel;
            if (vm != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                ObservableField<String> value = vm.getSelectedStyle();
                boolean hasField = value != null;
                if (hasField) {
                    value.set(textValue);
                }
            }
        }
    };
    /**
     * Pending-update bits, laid out as described on the class. The field starts with every bit
     * set; the constructor's closing invalidateAll replaces that with bit 27 alone, which still
     * makes the first executeBindings run every block. Read and written only inside synchronized
     * (this).
     */
    public long dirtyFlags = -1;
    /**
     * Copies etFirstStrokeMax text into getSelectedGender, watched under local id 4 (bit 0x10). An
     * emptied field arrives as an empty string rather than null, so the confirm handler parses it
     * with AppUtils.parseToInt instead of falling back to its default.
     */
    public InverseBindingListener firstStrokeMaxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean hasViewModel = false;
            String textValue = TextViewBindingAdapter.getTextString(etFirstStrokeMax);
            NameParamsSelectViewModel vm = viewModel;
            if (vm != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                ObservableField<String> value = vm.getSelectedGender();
                boolean hasField = value != null;
                if (hasField) {
                    value.set(textValue);
                }
            }
        }
    };

    static {
        // Slots 23 and 24 line up with bindings[23] and bindings[24], which the constructor passes
        // on as the two character EditTexts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.NameParamsSelect_etFirstChar, 23);
        sViewsWithIds.put(R.id.NameParamsSelect_etSecondChar, 24);
    }

    /**
     * mapBindings walks the root view and returns an array of 25 views indexed by binding slot;
     * the private constructor then casts and hands them on.
     */
    public FragmentNameParamsSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    /**
     * Passes each slot to NameParamsSelectBinding in its constructor order. A cast throws
     * ClassCastException if the layout puts a different view type at that slot. The bound views
     * then have their layout tags cleared, and the two click listeners are built before
     * invalidateAll schedules the first pass.
     */
    private FragmentNameParamsSelectBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 25, (EditText) bindings[17], (EditText) bindings[16], (EditText) bindings[19], (EditText) bindings[18], (EditText) bindings[23], (EditText) bindings[24], (TagsLayout) bindings[1], (TagsLayout) bindings[2], (TagsLayout) bindings[20], (TagsLayout) bindings[4], (TagsLayout) bindings[5], (TagsLayout) bindings[6], (TagsLayout) bindings[7], (TextView) bindings[22], (TextView) bindings[3], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[21], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[14], (TextView) bindings[15]);
        this.etFirstStrokeMax.setTag(null);
        this.etFirstStrokeMin.setTag(null);
        this.etSecondStrokeMax.setTag(null);
        this.etSecondStrokeMin.setTag(null);
        this.tagLayoutNameLength.setTag(null);
        this.tagLayoutStyles.setTag(null);
        this.tagsLayoutShiCi.setTag(null);
        this.tagsLayoutWuXing1.setTag(null);
        this.tagsLayoutWuXing2.setTag(null);
        this.tagsLayoutYinDiao1.setTag(null);
        this.tagsLayoutYinDiao2.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvHeaderLabel.setTag(null);
        this.tvFifthLabel.setTag(null);
        this.tvSixthLabel.setTag(null);
        this.tvReset.setTag(null);
        this.tvFirstLabel.setTag(null);
        this.tvSecondLabel.setTag(null);
        this.tvThirdLabel.setTag(null);
        this.tvFourthLabel.setTag(null);
        this.tvSeventhLabel.setTag(null);
        this.tvEighthLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag id, which is where
        // the data binding library looks a binding up from its root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.filterConfirmListener = new OnClickListener(this, 2);
        this.resetClickListener = new OnClickListener(this, 1);
        // Sets only bit 27 and requests a rebind; both the listener wiring and all values are
        // applied on that later executeBindings.
        invalidateAll();
    }

    /**
     * Runs one binding pass. Each value block tests a mask made of its own bit plus bits 26 and
     * 27, registers the current LiveData or ObservableField under its local id, and reads the
     * value; the apply section later uses a matching mask. Example: getSelectedDay emits,
     * onFieldChange(0, ..., 0) sets bit 0, dirty is 0x1, only the 0xc000001 block runs, and only
     * tvFourthLabel gets new text.
     */
    @Override
    public void executeBindings() {
        long dirty;
        // Taking and zeroing the flags in one synchronized step means a change that lands during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NameParamsSelectViewModel vm = this.viewModel;
        // Each local stays null unless its block ran. Every value is applied only under a mask
        // equal to, or narrower than, the mask of the block that computes it. For instance,
        // wuXingTags is computed under 0xc201040 and used under 0xc200040 and 0xc201000.
        String fifthLabel;
        List shiCiTags;
        String fourthLabel;
        String seventhLabel;
        List firstWuXingSelected;
        String firstStrokeMin;
        String firstLabel;
        String thirdLabel;
        String eighthLabel;
        String headerLabel;
        List firstYinDiaoSelected;
        List styleTags;
        String firstStrokeMax;
        List shiCiSelected;
        List secondYinDiaoSelected;
        String secondStrokeMin;
        String secondLabel;
        String sixthLabel;
        String secondStrokeMax;
        List nameLengthTags;
        List styleSelected;
        List nameLengthSelected;
        List secondWuXingSelected;
        List wuXingTags;
        List yinDiaoTags;
        // 0xdffffff covers bits 0 to 24, 26 and 27 but not bit 25. A new fragmentHandler on its
        // own therefore recomputes and applies nothing; the handler is read only at click time.
        if ((dirty & 0xdffffffL) != 0L) {
            if ((dirty & 0xc000001L) != 0L) {
                LiveData fourthLabelData = vm != null ? vm.getSelectedDay() : null;
                // Registering under local id 0 makes later emissions arrive at onFieldChange with
                // that id; passing null when there is no view model drops any earlier registration
                // for that id.
                updateLiveDataRegistration(0, fourthLabelData);
                fourthLabel = fourthLabelData != null ? (String) fourthLabelData.getValue() : null;
            } else {
                fourthLabel = null;
            }
            if ((dirty & 0xc000002L) != 0L) {
                LiveData sixthLabelData = vm != null ? vm.getSelectedWordOne() : null;
                updateLiveDataRegistration(1, sixthLabelData);
                sixthLabel = sixthLabelData != null ? (String) sixthLabelData.getValue() : null;
            } else {
                sixthLabel = null;
            }
            if ((dirty & 0xc000004L) != 0L) {
                LiveData seventhLabelData = vm != null ? vm.getSelectedWordTwo() : null;
                updateLiveDataRegistration(2, seventhLabelData);
                seventhLabel = seventhLabelData != null ? (String) seventhLabelData.getValue() : null;
            } else {
                seventhLabel = null;
            }
            // The mask adds bit 20 (getHourOptions) to bit 3 because tagsLayoutYinDiao2 is drawn
            // from both lists, so a change to either one re-reads this value.
            if ((dirty & 0xc100008L) != 0L) {
                LiveData secondYinDiaoData = vm != null ? vm.getSourceOptions() : null;
                updateLiveDataRegistration(3, secondYinDiaoData);
                secondYinDiaoSelected = secondYinDiaoData != null ? (List) secondYinDiaoData.getValue() : null;
            } else {
                secondYinDiaoSelected = null;
            }
            if ((dirty & 0xc000010L) != 0L) {
                ObservableField<String> field = vm != null ? vm.getSelectedGender() : null;
                // ObservableFields go through updateRegistration rather than the LiveData variant;
                // local id 4 also receives the writes made by firstStrokeMaxListener.
                updateRegistration(4, field);
                firstStrokeMax = field != null ? field.get() : null;
            } else {
                firstStrokeMax = null;
            }
            if ((dirty & 0xc000820L) != 0L) {
                LiveData nameLengthTagsData;
                LiveData nameLengthSelectedData;
                if (vm != null) {
                    // Two sources feed one TagsLayout, so they share a block and a mask: bit 5 for
                    // getWuxingOptions and bit 11 for getSexOptions.
                    nameLengthTagsData = vm.getWuxingOptions();
                    nameLengthSelectedData = vm.getSexOptions();
                } else {
                    nameLengthTagsData = null;
                    nameLengthSelectedData = null;
                }
                updateLiveDataRegistration(5, nameLengthTagsData);
                updateLiveDataRegistration(11, nameLengthSelectedData);
                nameLengthTags = nameLengthTagsData != null ? (List) nameLengthTagsData.getValue() : null;
                nameLengthSelected = nameLengthSelectedData != null ? (List) nameLengthSelectedData.getValue() : null;
            } else {
                nameLengthTags = null;
                nameLengthSelected = null;
            }
            // Bit 21 (getBirthYearOptions) is in this mask because tagsLayoutWuXing1 pairs this
            // list with wuXingTags.
            if ((dirty & 0xc200040L) != 0L) {
                LiveData firstWuXingData = vm != null ? vm.getBirthMonthOptions() : null;
                updateLiveDataRegistration(6, firstWuXingData);
                firstWuXingSelected = firstWuXingData != null ? (List) firstWuXingData.getValue() : null;
            } else {
                firstWuXingSelected = null;
            }
            if ((dirty & 0xc000080L) != 0L) {
                LiveData firstLabelData = vm != null ? vm.getSelectedSex() : null;
                updateLiveDataRegistration(7, firstLabelData);
                firstLabel = firstLabelData != null ? (String) firstLabelData.getValue() : null;
            } else {
                firstLabel = null;
            }
            if ((dirty & 0xc800100L) != 0L) {
                LiveData styleTagsData;
                LiveData styleSelectedData;
                if (vm != null) {
                    styleTagsData = vm.getWordOneOptions();
                    styleSelectedData = vm.getWordTwoOptions();
                } else {
                    styleTagsData = null;
                    styleSelectedData = null;
                }
                updateLiveDataRegistration(8, styleTagsData);
                updateLiveDataRegistration(23, styleSelectedData);
                styleTags = styleTagsData != null ? (List) styleTagsData.getValue() : null;
                styleSelected = styleSelectedData != null ? (List) styleSelectedData.getValue() : null;
            } else {
                styleTags = null;
                styleSelected = null;
            }
            if ((dirty & 0xc000200L) != 0L) {
                ObservableField<String> field = vm != null ? vm.getSelectedStyle() : null;
                updateRegistration(9, field);
                secondStrokeMin = field != null ? field.get() : null;
            } else {
                secondStrokeMin = null;
            }
            if ((dirty & 0xc000400L) != 0L) {
                ObservableField<String> field = vm != null ? vm.getSelectedBirthday() : null;
                updateRegistration(10, field);
                firstStrokeMin = field != null ? field.get() : null;
            } else {
                firstStrokeMin = null;
            }
            // Same pairing as the block for local id 6: bit 21 joins bit 12, since
            // tagsLayoutWuXing2 also draws on wuXingTags.
            if ((dirty & 0xc201000L) != 0L) {
                LiveData secondWuXingData = vm != null ? vm.getBirthDayOptions() : null;
                updateLiveDataRegistration(12, secondWuXingData);
                secondWuXingSelected = secondWuXingData != null ? (List) secondWuXingData.getValue() : null;
            } else {
                secondWuXingSelected = null;
            }
            if ((dirty & 0xc002000L) != 0L) {
                LiveData fifthLabelData = vm != null ? vm.getSelectedSurname() : null;
                updateLiveDataRegistration(13, fifthLabelData);
                fifthLabel = fifthLabelData != null ? (String) fifthLabelData.getValue() : null;
            } else {
                fifthLabel = null;
            }
            if ((dirty & 0xc044000L) != 0L) {
                LiveData shiCiTagsData;
                LiveData shiCiSelectedData;
                if (vm != null) {
                    shiCiTagsData = vm.getSurnameOptions();
                    shiCiSelectedData = vm.getFamilyNameOptions();
                } else {
                    shiCiSelectedData = null;
                    shiCiTagsData = null;
                }
                updateLiveDataRegistration(14, shiCiTagsData);
                updateLiveDataRegistration(18, shiCiSelectedData);
                shiCiTags = shiCiTagsData != null ? (List) shiCiTagsData.getValue() : null;
                shiCiSelected = shiCiSelectedData != null ? (List) shiCiSelectedData.getValue() : null;
            } else {
                shiCiSelected = null;
                shiCiTags = null;
            }
            if ((dirty & 0xc008000L) != 0L) {
                LiveData thirdLabelData = vm != null ? vm.getSelectedMonth() : null;
                updateLiveDataRegistration(15, thirdLabelData);
                thirdLabel = thirdLabelData != null ? (String) thirdLabelData.getValue() : null;
            } else {
                thirdLabel = null;
            }
            if ((dirty & 0xc010000L) != 0L) {
                ObservableField<String> field = vm != null ? vm.getSelectedSource() : null;
                updateRegistration(16, field);
                secondStrokeMax = field != null ? field.get() : null;
            } else {
                secondStrokeMax = null;
            }
            if ((dirty & 0xc020000L) != 0L) {
                LiveData eighthLabelData = vm != null ? vm.getSelectedWuxing() : null;
                updateLiveDataRegistration(17, eighthLabelData);
                eighthLabel = eighthLabelData != null ? (String) eighthLabelData.getValue() : null;
            } else {
                eighthLabel = null;
            }
            if ((dirty & 0xc080000L) != 0L) {
                LiveData headerLabelData = vm != null ? vm.getSelectedHour() : null;
                updateLiveDataRegistration(19, headerLabelData);
                headerLabel = headerLabelData != null ? (String) headerLabelData.getValue() : null;
            } else {
                headerLabel = null;
            }
            // yinDiaoTags is shared by both YinDiao layouts, so its mask joins bit 20 with bits 3
            // and 24; whichever layout is about to be redrawn gets a fresh copy of this list.
            if ((dirty & 0xd100008L) != 0L) {
                LiveData yinDiaoTagsData = vm != null ? vm.getHourOptions() : null;
                updateLiveDataRegistration(20, yinDiaoTagsData);
                yinDiaoTags = yinDiaoTagsData != null ? (List) yinDiaoTagsData.getValue() : null;
            } else {
                yinDiaoTags = null;
            }
            // wuXingTags is read whenever either WuXing layout redraws, so bits 6 and 12 sit
            // beside its own bit 21.
            if ((dirty & 0xc201040L) != 0L) {
                LiveData wuXingTagsData = vm != null ? vm.getBirthYearOptions() : null;
                updateLiveDataRegistration(21, wuXingTagsData);
                wuXingTags = wuXingTagsData != null ? (List) wuXingTagsData.getValue() : null;
            } else {
                wuXingTags = null;
            }
            if ((dirty & 0xc400000L) != 0L) {
                LiveData secondLabelData = vm != null ? vm.getSelectedYear() : null;
                updateLiveDataRegistration(22, secondLabelData);
                secondLabel = secondLabelData != null ? (String) secondLabelData.getValue() : null;
            } else {
                secondLabel = null;
            }
            // Bit 20 is in this mask too, matching the 0xd100000 test that redraws
            // tagsLayoutYinDiao1.
            if ((dirty & 0xd100000L) != 0L) {
                LiveData firstYinDiaoData = vm != null ? vm.getStyleOptions() : null;
                updateLiveDataRegistration(24, firstYinDiaoData);
                firstYinDiaoSelected = firstYinDiaoData != null ? (List) firstYinDiaoData.getValue() : null;
            } else {
                firstYinDiaoSelected = null;
            }
        } else {
            // Reached when dirty holds nothing beyond bit 25. No apply mask below matches that
            // case, so none of these nulls reaches a view.
            styleTags = null;
            secondWuXingSelected = null;
            wuXingTags = null;
            firstStrokeMin = null;
            secondStrokeMax = null;
            secondStrokeMin = null;
            shiCiSelected = null;
            firstWuXingSelected = null;
            styleSelected = null;
            nameLengthTags = null;
            firstStrokeMax = null;
            nameLengthSelected = null;
            shiCiTags = null;
            thirdLabel = null;
            secondLabel = null;
            firstLabel = null;
            sixthLabel = null;
            fifthLabel = null;
            headerLabel = null;
            secondYinDiaoSelected = null;
            firstYinDiaoSelected = null;
            yinDiaoTags = null;
            eighthLabel = null;
            fourthLabel = null;
            seventhLabel = null;
        }
        // Writes getSelectedGender's text into etFirstStrokeMax; the adapter leaves the field
        // untouched when the text is unchanged.
        if ((dirty & 0xc000010L) != 0L) {
            TextViewBindingAdapter.setText(this.etFirstStrokeMax, firstStrokeMax);
        }
        // Listener wiring runs only on a full invalidation (bit 27), not on ordinary value
        // changes. Each stroke field gets a watcher that calls its inverse listener on text
        // changes, and the confirm and reset views get their click listeners.
        if ((dirty & 0x8000000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.etFirstStrokeMax, null, null, null, this.firstStrokeMaxListener);
            TextViewBindingAdapter.setTextWatcher(this.etFirstStrokeMin, null, null, null, this.firstStrokeMinListener);
            TextViewBindingAdapter.setTextWatcher(this.etSecondStrokeMax, null, null, null, this.secondStrokeMaxListener);
            TextViewBindingAdapter.setTextWatcher(this.etSecondStrokeMin, null, null, null, this.secondStrokeMinListener);
            this.tvConfirm.setOnClickListener(this.filterConfirmListener);
            this.tvReset.setOnClickListener(this.resetClickListener);
        }
        if ((dirty & 0xc000400L) != 0L) {
            TextViewBindingAdapter.setText(this.etFirstStrokeMin, firstStrokeMin);
        }
        if ((dirty & 0xc010000L) != 0L) {
            TextViewBindingAdapter.setText(this.etSecondStrokeMax, secondStrokeMax);
        }
        if ((dirty & 0xc000200L) != 0L) {
            TextViewBindingAdapter.setText(this.etSecondStrokeMin, secondStrokeMin);
        }
        // selectMatchingTags gets the layout first, then the value from getSexOptions (bit 11),
        // then the value from getWuxingOptions (bit 5).
        if ((dirty & 0xc000820L) != 0L) {
            TagsLayoutKt.selectMatchingTags(this.tagLayoutNameLength, nameLengthSelected, nameLengthTags);
        }
        if ((dirty & 0xc800100L) != 0L) {
            TagsLayoutKt.selectMatchingTags(this.tagLayoutStyles, styleSelected, styleTags);
        }
        if ((dirty & 0xc044000L) != 0L) {
            TagsLayoutKt.selectMatchingTags(this.tagsLayoutShiCi, shiCiSelected, shiCiTags);
        }
        // Both WuXing layouts get the same third argument, wuXingTags from getBirthYearOptions.
        // Each has its own second argument: getBirthMonthOptions here and getBirthDayOptions in
        // the next call.
        if ((dirty & 0xc200040L) != 0L) {
            TagsLayoutKt.selectMatchingTags(this.tagsLayoutWuXing1, firstWuXingSelected, wuXingTags);
        }
        if ((dirty & 0xc201000L) != 0L) {
            TagsLayoutKt.selectMatchingTags(this.tagsLayoutWuXing2, secondWuXingSelected, wuXingTags);
        }
        // Likewise, both YinDiao layouts share yinDiaoTags from getHourOptions. This one's second
        // argument comes from getStyleOptions, and the next one's from getSourceOptions.
        if ((dirty & 0xd100000L) != 0L) {
            TagsLayoutKt.selectMatchingTags(this.tagsLayoutYinDiao1, firstYinDiaoSelected, yinDiaoTags);
        }
        if ((dirty & 0xc100008L) != 0L) {
            TagsLayoutKt.selectMatchingTags(this.tagsLayoutYinDiao2, secondYinDiaoSelected, yinDiaoTags);
        }
        // Each label is redrawn only when its own LiveData bit, the view model bit or bit 27 is
        // set.
        if ((dirty & 0xc080000L) != 0L) {
            TextViewBindingAdapter.setText(this.tvHeaderLabel, headerLabel);
        }
        if ((dirty & 0xc002000L) != 0L) {
            TextViewBindingAdapter.setText(this.tvFifthLabel, fifthLabel);
        }
        if ((dirty & 0xc000002L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSixthLabel, sixthLabel);
        }
        if ((dirty & 0xc000080L) != 0L) {
            TextViewBindingAdapter.setText(this.tvFirstLabel, firstLabel);
        }
        if ((dirty & 0xc400000L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSecondLabel, secondLabel);
        }
        if ((dirty & 0xc008000L) != 0L) {
            TextViewBindingAdapter.setText(this.tvThirdLabel, thirdLabel);
        }
        if ((dirty & 0xc000001L) != 0L) {
            TextViewBindingAdapter.setText(this.tvFourthLabel, fourthLabel);
        }
        if ((dirty & 0xc000004L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSeventhLabel, seventhLabel);
        }
        if ((dirty & 0xc020000L) != 0L) {
            TextViewBindingAdapter.setText(this.tvEighthLabel, eighthLabel);
        }
    }

    /**
     * Single entry point for both click listeners; sourceId is the number each OnClickListener was
     * built with. fragmentHandler and viewModel are copied to locals first, so one call sees a
     * consistent pair.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean hasViewModel = true;
        NameParamsSelectFragment.Placeholder fg = this.fragmentHandler;
        NameParamsSelectViewModel vm = this.viewModel;
        // Reset needs both the handler and the view model; if either is missing, the tap is
        // ignored.
        if (sourceId == 1) {
            boolean flag = fg != null;
            if (!flag || vm == null) {
                hasViewModel = false;
            }
            if (hasViewModel) {
                // Clears both character inputs and the bean's select info, then sets the four
                // stroke ObservableFields of the fragment's view model to null. If that is the
                // view model bound here, each set marks its bit, and the next pass writes null
                // into the stroke EditTexts. The reset bean is then passed to the fragment's
                // bindNameParams.
                NameListParamsBean params = vm.getNameParams();
                ((EditText) fg.fragment.requireView().findViewById(R.id.NameParamsSelect_etFirstChar)).setText("");
                ((EditText) fg.fragment.requireView().findViewById(R.id.NameParamsSelect_etSecondChar)).setText("");
                params.resetSelectInfo();
                NameParamsSelectViewModel selectViewModel = fg.fragment.getNameParamsViewModel();
                selectViewModel.getSelectedBirthday().set(null);
                selectViewModel.getSelectedGender().set(null);
                selectViewModel.getSelectedStyle().set(null);
                selectViewModel.getSelectedSource().set(null);
                fg.fragment.bindNameParams(params);
            }
        } else if (sourceId == 2 && fg != null) {
            // Confirm path: needs both the handler and the view model. The bean from
            // vm.getNameParams() is edited in place and later handed to the list screen.
            boolean z = vm != null;
            if (z) {
                NameListParamsBean params2 = vm.getNameParams();
                MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_freename_list_quedingshaixuan");
                // Marks the bean with type 1. Missing name beans are created here so the later
                // setters on getFirst_name and getSecond_name never meet null.
                params2.setType(1);
                if (params2.getFirst_name() == null) {
                    params2.setFirst_name(new NameListParamsBean.NameCharacterBean());
                }
                if (params2.getSecond_name() == null) {
                    params2.setSecond_name(new NameListParamsBean.NameCharacterBean());
                }
                // Name length rule, checked in order. No selection, or exactly two selections,
                // gives 2. Otherwise the first selection is compared with the string
                // R.string.name_select_name_length_double: equal gives 0, anything else gives 1.
                // Example: one selection "x" that differs from that string gives 1. Three
                // selections also fall through to the comparison on the first one.
                List<String> lengthSelected = ((TagsLayout) fg.fragment.requireView().findViewById(R.id.NameParamsSelect_tagLayoutNameLength)).getSelectedTagsData();
                String str = AppUtils.getResString(fg, R.string.name_select_name_length_double);
                if (lengthSelected.isEmpty() || lengthSelected.size() == 2) {
                    params2.setGiven_name_num(2);
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(lengthSelected.get(0), str)) {
                    params2.setGiven_name_num(0);
                } else {
                    params2.setGiven_name_num(1);
                }
                params2.setFeng_ge(((TagsLayout) fg.fragment.requireView().findViewById(R.id.NameParamsSelect_tagLayoutStyles)).getSelectedTagsData());
                NameListParamsBean.NameCharacterBean first_name = params2.getFirst_name();
                EditText editText = (EditText) fg.fragment.requireView().findViewById(R.id.NameParamsSelect_etFirstChar);
                first_name.setHan_zi(editText.getText().toString());
                NameListParamsBean.NameCharacterBean second_name = params2.getSecond_name();
                EditText editText2 = (EditText) fg.fragment.requireView().findViewById(R.id.NameParamsSelect_etSecondChar);
                second_name.setHan_zi(editText2.getText().toString());
                NameListParamsBean.NameCharacterBean first_name2 = params2.getFirst_name();
                // A typed character overrides the length choice: if either input is non-empty,
                // given_name_num becomes 0 and han_zi becomes "". Example: first empty and second
                // "x" gives 0, while both empty keeps the value chosen above.
                if (TextUtils.isEmpty(first_name2.getHan_zi())) {
                    NameListParamsBean.NameCharacterBean second_name2 = params2.getSecond_name();
                    if (!TextUtils.isEmpty(second_name2.getHan_zi())) {
                        params2.setGiven_name_num(0);
                        params2.setHan_zi("");
                    }
                } else {
                    params2.setGiven_name_num(0);
                    params2.setHan_zi("");
                }
                NameListParamsBean.NameCharacterBean first_name3 = params2.getFirst_name();
                first_name3.setWu_xing(((TagsLayout) fg.fragment.requireView().findViewById(R.id.NameParamsSelect_tagsLayoutWuXing1)).getSelectedTagsData());
                NameListParamsBean.NameCharacterBean second_name3 = params2.getSecond_name();
                second_name3.setWu_xing(((TagsLayout) fg.fragment.requireView().findViewById(R.id.NameParamsSelect_tagsLayoutWuXing2)).getSelectedTagsData());
                // Tones are sent as 1-based numbers, the selected positions are 0-based
                Iterable firstPositions = ((TagsLayout) fg.fragment.requireView().findViewById(R.id.NameParamsSelect_tagsLayoutYinDiao1)).getSelectedPositionList();
                // Selected positions become numeric strings. collectionSizeOrDefault sizes the
                // list from the source when it is a Collection and uses 10 otherwise. Example:
                // positions [0, 2] become ["1", "3"].
                Collection firstDestination = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(firstPositions, 10));
                for (Number it : (Iterable<Number>) firstPositions) {
                    firstDestination.add(String.valueOf(it.intValue() + 1));
                }
                List<String> firstYinDiao = (List) firstDestination;
                // Same conversion for the second YinDiao layout.
                Iterable secondPositions = ((TagsLayout) fg.fragment.requireView().findViewById(R.id.NameParamsSelect_tagsLayoutYinDiao2)).getSelectedPositionList();
                Collection secondDestination = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(secondPositions, 10));
                for (Number it2 : (Iterable<Number>) secondPositions) {
                    secondDestination.add(String.valueOf(it2.intValue() + 1));
                }
                List<String> secondYinDiao = (List) secondDestination;
                NameListParamsBean.NameCharacterBean first_name4 = params2.getFirst_name();
                first_name4.setYin_diao(firstYinDiao);
                NameListParamsBean.NameCharacterBean second_name4 = params2.getSecond_name();
                second_name4.setYin_diao(secondYinDiao);
                params2.setShi_ci(((TagsLayout) fg.fragment.requireView().findViewById(R.id.NameParamsSelect_tagsLayoutShiCi)).getSelectedTagsData());
                NameListParamsBean.NameCharacterBean first_name5 = params2.getFirst_name();
                // Stroke bounds come from the fragment view model's four ObservableFields, not
                // from the EditTexts. A null field gives 0 for a minimum and 99 for a maximum; any
                // non-null text, including an empty one, goes through AppUtils.parseToInt.
                String it3 = fg.fragment.getNameParamsViewModel().getSelectedBirthday().get();
                first_name5.setBi_hua_min(it3 != null ? AppUtils.parseToInt(it3) : 0);
                NameListParamsBean.NameCharacterBean first_name6 = params2.getFirst_name();
                String it4 = fg.fragment.getNameParamsViewModel().getSelectedGender().get();
                first_name6.setBi_hua_max(it4 != null ? AppUtils.parseToInt(it4) : 99);
                NameListParamsBean.NameCharacterBean second_name5 = params2.getSecond_name();
                String it5 = fg.fragment.getNameParamsViewModel().getSelectedStyle().get();
                second_name5.setBi_hua_min(it5 != null ? AppUtils.parseToInt(it5) : 0);
                NameListParamsBean.NameCharacterBean second_name6 = params2.getSecond_name();
                String it6 = fg.fragment.getNameParamsViewModel().getSelectedSource().get();
                second_name6.setBi_hua_max(it6 != null ? AppUtils.parseToInt(it6) : 99);
                // Everything past this point requires the host to be NameListActivity. In any
                // other host the bean is filled, but no list is reloaded and setParams is not
                // called.
                FragmentActivity activity = fg.fragment.getActivity();
                if (activity instanceof NameListActivity) {
                    NameListActivity nla = (NameListActivity) activity;
                    // The select screen is hidden before the list fragment is touched, so it also
                    // closes on the pay path.
                    nla.hideSelectFragment();
                    NameListFragment listFragment = nla.getListFragment();
                    applyFilter:
                    if (listFragment != null) {
                        // When the list is locked and shi_ci has a selection, the pay activity is
                        // started with the SuperSelectBuyFragment class name and the pay title.
                        // Leaving the labeled block then skips the size cap, the view model update
                        // and loadData, but nla.setParams still runs. If the list fragment has no
                        // activity, no pay page opens, yet the reload is still skipped.
                        if (((NameListViewModel) listFragment.getViewModel()).isUnlocked()) {
                            MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_results_list_paid");
                        } else {
                            List shiCi = params2.getShi_ci();
                            if (!shiCi.isEmpty()) {
                                FragmentActivity listActivity = listFragment.getActivity();
                                if (listActivity != null) {
                                    PayParams buildPayParams = PayLauncher.INSTANCE.buildPayParams(listActivity, "102430005");
                                    PayLauncher payLauncher = PayLauncher.INSTANCE;
                                    String name = SuperSelectBuyFragment.class.getName();
                                    payLauncher.startPayActivity(listActivity, buildPayParams, name, AppUtils.getResString(payLauncher, oms.mmc.liba_pay.R.string.pay_activity_title));
                                }
                                // Paid options chosen without purchase: open the pay page instead of reloading
                                break applyFilter;
                            }
                            // Reached only when the list is locked and shi_ci is empty; the unpaid
                            // event is logged and the reload goes ahead.
                            MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_results_list_unpaid");
                        }
                        // A locked list gets size 5; an unlocked one keeps whatever size the bean
                        // already holds.
                        if (!((NameListViewModel) listFragment.getViewModel()).isUnlocked()) {
                            params2.setSize(5);
                        }
                        ((NameListViewModel) listFragment.getViewModel()).setNeedUnlock(true);
                        ((NameListViewModel) listFragment.getViewModel()).setNameParams(params2);
                        // The sort flag is set before loadData, and the view model already holds
                        // the new bean by the time that call runs.
                        listFragment.setSortChanged(true);
                        listFragment.loadData();
                    }
                    // Runs on every confirm inside a NameListActivity, including the pay path,
                    // because the labeled break leaves only the list-fragment block.
                    nla.setParams(params2);
                }
            }
        }
    }

    /**
     * True while any bit is set, even bit 25 alone, which makes executeBindings change no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces all bits with bit 27 (134217728 is 0x8000000) instead of OR-ing it in. That is
     * enough because every mask in executeBindings includes bit 27. The rebind is requested
     * outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 134217728;
        }
        requestRebind();
    }

    /**
     * Handles changes for local ids 0 to 24 by setting bit 1 << localFieldId, and returns true
     * only when fieldId is 0, the whole-object notification. Example: local id 10
     * (getSelectedBirthday) sets 1024. Returning true lets the library schedule the rebind. Any
     * other fieldId, or an unknown local id, returns false and leaves the flags alone.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = true;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                } else {
                    z = false;
                }
                return z;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                } else {
                    z = false;
                }
                return z;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                } else {
                    z = false;
                }
                return z;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                } else {
                    z = false;
                }
                return z;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                } else {
                    z = false;
                }
                return z;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                } else {
                    z = false;
                }
                return z;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                } else {
                    z = false;
                }
                return z;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                } else {
                    z = false;
                }
                return z;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                } else {
                    z = false;
                }
                return z;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 512;
                    }
                } else {
                    z = false;
                }
                return z;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024;
                    }
                } else {
                    z = false;
                }
                return z;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2048;
                    }
                } else {
                    z = false;
                }
                return z;
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4096;
                    }
                } else {
                    z = false;
                }
                return z;
            case 13:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8192;
                    }
                } else {
                    z = false;
                }
                return z;
            case 14:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16384;
                    }
                } else {
                    z = false;
                }
                return z;
            case 15:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32768;
                    }
                } else {
                    z = false;
                }
                return z;
            case 16:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 65536;
                    }
                } else {
                    z = false;
                }
                return z;
            case 17:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 131072;
                    }
                } else {
                    z = false;
                }
                return z;
            case 18:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 262144;
                    }
                } else {
                    z = false;
                }
                return z;
            case 19:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 524288;
                    }
                } else {
                    z = false;
                }
                return z;
            case 20:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1048576;
                    }
                } else {
                    z = false;
                }
                return z;
            case 21:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2097152;
                    }
                } else {
                    z = false;
                }
                return z;
            case 22:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4194304;
                    }
                } else {
                    z = false;
                }
                return z;
            case 23:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8388608;
                    }
                } else {
                    z = false;
                }
                return z;
            // Case 24 sets 16777216 (0x1000000), the highest observable bit; it is the bit that
            // the 0xd... masks add for getStyleOptions.
            case 24:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16777216;
                    }
                } else {
                    z = false;
                }
                return z;
            default:
                return false;
        }
    }

    /**
     * Accepts two variable ids. Id 3 stores the fragment handler and sets bit 25; id 13 stores the
     * view model and sets bit 26; any other id returns false. Both accepted ids notify the change
     * and request a rebind. A wrongly typed object throws ClassCastException at the cast, while
     * null is accepted and clears the reference.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            this.fragmentHandler = (NameParamsSelectFragment.Placeholder) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x2000000L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        } else if (13 != variableId) {
            return false;
        } else {
            // A new view model sets bit 26, which is in every value and apply mask. The next pass
            // therefore re-registers every observable against the new view model and rewrites
            // every bound view.
            this.viewModel = (NameParamsSelectViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x4000000L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        return true;
    }
}
