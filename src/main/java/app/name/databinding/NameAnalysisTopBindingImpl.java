/*
 * Binds a name-analysis view model to a header layout: eight LiveData values drive three progress
 * bars, several text views, a check box and a custom name view. Each LiveData is registered under
 * its own local field id 0 to 7, and a change sets the matching dirty bit 0x1 to 0x80.
 * setViewModel sets 0x100 and invalidateAll sets 0x200. executeBindings snapshots and clears these
 * bits, re-reads only the values whose own bit or one of the two shared bits is set, then updates
 * only the views tied to them, formatting three numbers through one string resource.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.name.view.ViewExtKt;
import androidx.lifecycle.LiveData;
import oms.mmc.liba_base.BaseApplication;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.function.analysis.viewmodel.NameAnalysisViewModel;
import oms.mmc.liba_name.view.NameAnalysisTopNameView;

public class NameAnalysisTopBindingImpl extends NameAnalysisTopNameBaseBinding {
  /**
   * Extra view ids in the layout, mapped to binding slots 12 to 16, so mapBindings can place views
   * that carry no bound expression.
   */
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  /**
   * Bits 0x1 to 0x80 follow the eight LiveData fields in registration order, 0x100 the view model
   * and 0x200 a full invalidation; the -1 start is overwritten by invalidateAll in the
   * constructor.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    viewIndexes.put(R.id.AnalysisTop_tvYinLvTip, 12);

    viewIndexes.put(R.id.AnalysisTop_tvJieGouTip, 13);

    viewIndexes.put(R.id.AnalysisTop_tvWuXingTip, 14);

    viewIndexes.put(R.id.AnalysisTop_viewPiPei, 15);

    viewIndexes.put(R.id.AnalysisTop_zongHeScoreMatch, 16);
  }

  public NameAnalysisTopBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seventeen slots cover indexes 0 to 16: the root at 0, the bound views at 1 to 11 and the
    // id-only views from viewIndexes at 12 to 16.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIndexes));
  }

  private NameAnalysisTopBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 8 is the number of observable fields, matching the LiveData ids 0 to 7 used with
    // updateLiveDataRegistration below.
    super(bindingComponent, root, 8, (CheckBox) bindings[3], (ProgressBar) bindings[6], (ProgressBar) bindings[8], (ProgressBar) bindings[4], (NameAnalysisTopNameView) bindings[1], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[13], (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[12], (AppCompatImageView) bindings[15], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[11]);
    this.checkBox.setTag(null);
    this.progressBar1.setTag(null);
    this.progressBar2.setTag(null);
    this.progressBar3.setTag(null);
    this.topNameView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.descText.setTag(null);
    this.valueText.setTag(null);
    this.nameText.setTag(null);
    this.scoreText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Flags are read and zeroed under the lock, so changes arriving while views update set new
    // bits and cause another pass rather than being dropped.
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    Boolean viewModelCollectedLiveDataD = null;
    boolean viewModelCollectedLiveDataDBoolean = false;
    Integer viewModelCountLiveDataD;
    int viewModelCountLiveDataDInt = 0;
    LiveData<Integer> viewModelCountLiveData;
    String viewModelCountLiveDataDToString = null;
    LiveData<Integer> viewModelSortLiveData;
    Integer viewModelSortLiveDataD;
    String viewModelSortLiveDataDToString = null;
    int viewModelSortLiveDataDInt = 0;
    LiveData<Integer> viewModelProgressLiveData;
    LiveData<String> viewModelCollectTitleLiveData;
    LiveData<String> viewModelToastLiveData;
    List viewModelWordsLiveDataD = null;
    LiveData<Boolean> viewModelCollectedLiveData;
    String valueTextJavaLangStringResourcesGetStringR_string_nameList_item_score_tipViewModelSortLiveDataDToString;
    NameAnalysisViewModel viewModel = this.viewModel;
    String viewModelToastLiveDataDToString = null;
    String subtitleTextJavaLangStringResourcesGetStringR_string_nameList_item_score_tipViewModelCountLiveDataDToString1 = null;
    LiveData<Integer> viewModelStateLiveData;
    Integer viewModelStateLiveDataD;
    int viewModelStateLiveDataDInt = 0;
    String descTextJavaLangStringResourcesGetStringR_string_nameList_item_score_tipViewModelStateLiveDataDToString = null;
    LiveData viewModelWordsLiveData;
    String viewModelCollectTitleLiveDataD = null;
    Integer viewModelProgressLiveDataD;
    String viewModelProgressLiveDataDToString = null;
    // 0x3ff is the union of all ten bits; when none is set, every derived value keeps the null,
    // zero or false default from the else branch.
    if ((0x3ffL & dirtyFlags) != 0) {
      // Each block tests its own bit together with 0x300, so a new view model or a full
      // invalidation re-reads every LiveData, while a single LiveData change re-reads only that
      // one.
      if ((dirtyFlags & 0x301L) != 0) {
        if (viewModel != null) {
          //read viewModel.sortLiveData
          viewModelSortLiveData = viewModel.sortLiveData;
        }
        else {
          viewModelSortLiveData = null;
        }
        // Registering on every pass moves observation to the new LiveData when the view model is
        // replaced; passing null drops the previous observer.
        updateLiveDataRegistration(0, viewModelSortLiveData);


        if (viewModelSortLiveData != null) {
          //read viewModel.sortLiveData.getValue()
          viewModelSortLiveDataD = viewModelSortLiveData.getValue();
        }
        else {
          viewModelSortLiveDataD = null;
        }
        // A null sort value leaves the string null and the int 0, so progressBar3 drops to 0 and
        // valueText becomes empty; a value of 85 gives progress 85 and the score-tip string
        // formatted with "85".
        if(viewModelSortLiveDataD != null) {
          viewModelSortLiveDataDToString = viewModelSortLiveDataD.toString();
        }
        if (viewModelSortLiveDataD != null) {
          viewModelSortLiveDataDInt = viewModelSortLiveDataD;
        }
        if(viewModelSortLiveDataDToString == null) {
          valueTextJavaLangStringResourcesGetStringR_string_nameList_item_score_tipViewModelSortLiveDataDToString = "";
        }
        else {
          // read BaseApplication.getAppContext().getResources().getString(R.string.name_list_item_score_tip, viewModelSortLiveDataDToString)
          valueTextJavaLangStringResourcesGetStringR_string_nameList_item_score_tipViewModelSortLiveDataDToString = BaseApplication.getAppContext().getResources().getString(R.string.name_list_item_score_tip, viewModelSortLiveDataDToString);
        }
      }
      else
      {
        // Reached only when neither 0x1 nor 0x300 is set, and in that case valueText and
        // progressBar3 are not updated, so these nulls are never displayed.
        viewModelSortLiveDataDToString = null;
        valueTextJavaLangStringResourcesGetStringR_string_nameList_item_score_tipViewModelSortLiveDataDToString = null;
      }
      // The progress value is turned into text only for nameText; no progress bar reads it.
      if ((dirtyFlags & 0x302L) != 0) {
        if (viewModel != null) {
          //read viewModel.progressLiveData
          viewModelProgressLiveData = viewModel.progressLiveData;
        }
        else {
          viewModelProgressLiveData = null;
        }
        updateLiveDataRegistration(1, viewModelProgressLiveData);


        if (viewModelProgressLiveData != null) {
          //read viewModel.progressLiveData.getValue()
          viewModelProgressLiveDataD = viewModelProgressLiveData.getValue();
        }
        else {
          viewModelProgressLiveDataD = null;
        }
        if(viewModelProgressLiveDataD != null) {
          viewModelProgressLiveDataDToString = viewModelProgressLiveDataD.toString();
        }
      }
      // Same pattern as sort: the state value sets progressBar2 and, formatted through the same
      // resource, descText; null gives 0 and an empty string.
      if ((dirtyFlags & 0x304L) != 0) {
        if (viewModel != null) {
          //read viewModel.stateLiveData
          viewModelStateLiveData = viewModel.stateLiveData;
        }
        else {
          viewModelStateLiveData = null;
        }
        updateLiveDataRegistration(2, viewModelStateLiveData);


        if (viewModelStateLiveData != null) {
          //read viewModel.stateLiveData.getValue()
          viewModelStateLiveDataD = viewModelStateLiveData.getValue();
        }
        else {
          viewModelStateLiveDataD = null;
        }
        if(viewModelStateLiveDataD != null) {
          descTextJavaLangStringResourcesGetStringR_string_nameList_item_score_tipViewModelStateLiveDataDToString = viewModelStateLiveDataD.toString();
        }
        if (viewModelStateLiveDataD != null) {
          viewModelStateLiveDataDInt = viewModelStateLiveDataD;
        }
        if(descTextJavaLangStringResourcesGetStringR_string_nameList_item_score_tipViewModelStateLiveDataDToString == null) {
          descTextJavaLangStringResourcesGetStringR_string_nameList_item_score_tipViewModelStateLiveDataDToString = "";
        }
        else {
          // read BaseApplication.getAppContext().getResources().getString(R.string.name_list_item_score_tip, descTextJavaLangStringResourcesGetStringR_string_nameList_item_score_tipViewModelStateLiveDataDToString)
          descTextJavaLangStringResourcesGetStringR_string_nameList_item_score_tipViewModelStateLiveDataDToString = BaseApplication.getAppContext().getResources().getString(R.string.name_list_item_score_tip, descTextJavaLangStringResourcesGetStringR_string_nameList_item_score_tipViewModelStateLiveDataDToString);
        }
      }
      if ((dirtyFlags & 0x308L) != 0) {
        if (viewModel != null) {
          //read viewModel.collectTitleLiveData
          viewModelCollectTitleLiveData = viewModel.collectTitleLiveData;
        }
        else {
          viewModelCollectTitleLiveData = null;
        }
        updateLiveDataRegistration(3, viewModelCollectTitleLiveData);


        if (viewModelCollectTitleLiveData != null) {
          //read viewModel.collectTitleLiveData.getValue()
          viewModelCollectTitleLiveDataD = viewModelCollectTitleLiveData.getValue();
        }
      }
      if ((dirtyFlags & 0x310L) != 0) {
        if (viewModel != null) {
          //read viewModel.wordsLiveData
          viewModelWordsLiveData = viewModel.wordsLiveData;
        }
        else {
          viewModelWordsLiveData = null;
        }
        updateLiveDataRegistration(4, viewModelWordsLiveData);


        if (viewModelWordsLiveData != null) {
          //read viewModel.wordsLiveData.getValue()
          viewModelWordsLiveDataD = (List) viewModelWordsLiveData.getValue();
        }
      }
      if ((dirtyFlags & 0x320L) != 0) {
        if (viewModel != null) {
          //read viewModel.collectedLiveData
          viewModelCollectedLiveData = viewModel.collectedLiveData;
        }
        else {
          viewModelCollectedLiveData = null;
        }
        updateLiveDataRegistration(5, viewModelCollectedLiveData);


        if (viewModelCollectedLiveData != null) {
          //read viewModel.collectedLiveData.getValue()
          viewModelCollectedLiveDataD = viewModelCollectedLiveData.getValue();
        }
        // safeUnbox turns a missing Boolean into false, so an unset collected value leaves the box
        // unchecked.
        viewModelCollectedLiveDataDBoolean = ViewDataBinding.safeUnbox(viewModelCollectedLiveDataD);
      }
      // The count value drives progressBar1 and, formatted through the score-tip resource,
      // subtitleText.
      if ((dirtyFlags & 0x340L) != 0) {
        if (viewModel != null) {
          //read viewModel.countLiveData
          viewModelCountLiveData = viewModel.countLiveData;
        }
        else {
          viewModelCountLiveData = null;
        }
        updateLiveDataRegistration(6, viewModelCountLiveData);


        if (viewModelCountLiveData != null) {
          //read viewModel.countLiveData.getValue()
          viewModelCountLiveDataD = viewModelCountLiveData.getValue();
        }
        else {
          viewModelCountLiveDataD = null;
        }
        if(viewModelCountLiveDataD != null) {
          viewModelCountLiveDataDToString = viewModelCountLiveDataD.toString();
        }
        if (viewModelCountLiveDataD != null) {
          viewModelCountLiveDataDInt = viewModelCountLiveDataD;
        }
        if(viewModelCountLiveDataDToString == null) {
          subtitleTextJavaLangStringResourcesGetStringR_string_nameList_item_score_tipViewModelCountLiveDataDToString1 = "";
        }
        else {
          // read BaseApplication.getAppContext().getResources().getString(R.string.name_list_item_score_tip, viewModelCountLiveDataDToString)
          subtitleTextJavaLangStringResourcesGetStringR_string_nameList_item_score_tipViewModelCountLiveDataDToString1 = BaseApplication.getAppContext().getResources().getString(R.string.name_list_item_score_tip, viewModelCountLiveDataDToString);
        }
      }
      // The toastLiveData string is shown as the titleText text, or null when the model or its
      // value is missing.
      if ((dirtyFlags & 0x380L) != 0) {
        if (viewModel != null) {
          //read viewModel.toastLiveData
          viewModelToastLiveData = viewModel.toastLiveData;
        }
        else {
          viewModelToastLiveData = null;
        }
        updateLiveDataRegistration(7, viewModelToastLiveData);


        if (viewModelToastLiveData != null) {
          //read viewModel.toastLiveData.getValue()
          viewModelToastLiveDataDToString = viewModelToastLiveData.getValue();
        }
      }
    }
    else
    {
      viewModelToastLiveDataDToString = null;
      subtitleTextJavaLangStringResourcesGetStringR_string_nameList_item_score_tipViewModelCountLiveDataDToString1 = null;
      viewModelCollectTitleLiveDataD = null;
      viewModelWordsLiveDataD = null;
      viewModelProgressLiveDataDToString = null;
      descTextJavaLangStringResourcesGetStringR_string_nameList_item_score_tipViewModelStateLiveDataDToString = null;
      viewModelStateLiveDataDInt = 0;
      viewModelCollectedLiveDataDBoolean = false;
      viewModelSortLiveDataDInt = 0;
      valueTextJavaLangStringResourcesGetStringR_string_nameList_item_score_tipViewModelSortLiveDataDToString = null;
    }
    // Comparing first means setChecked is called only when the box differs from the value, not on
    // every pass in which bit 0x20 or 0x300 is set.
    if ((dirtyFlags & 0x320L) != 0) {
      if (this.checkBox.isChecked() != viewModelCollectedLiveDataDBoolean) {
        this.checkBox.setChecked(viewModelCollectedLiveDataDBoolean);
      }
    }
    if ((0x308L & dirtyFlags) != 0) {
      // The collect title becomes the check box label and changes on bit 0x8 or on a new view
      // model.
      TextViewBindingAdapter.setText(this.checkBox, viewModelCollectTitleLiveDataD);
    }
    if ((dirtyFlags & 0x340L) != 0) {
      this.progressBar1.setProgress(viewModelCountLiveDataDInt);
      TextViewBindingAdapter.setText(this.subtitleText, subtitleTextJavaLangStringResourcesGetStringR_string_nameList_item_score_tipViewModelCountLiveDataDToString1);
    }
    if ((dirtyFlags & 0x304L) != 0) {
      this.progressBar2.setProgress(viewModelStateLiveDataDInt);
      TextViewBindingAdapter.setText(this.descText, descTextJavaLangStringResourcesGetStringR_string_nameList_item_score_tipViewModelStateLiveDataDToString);
    }
    if ((0x301L & dirtyFlags) != 0) {
      this.progressBar3.setProgress(viewModelSortLiveDataDInt);
      TextViewBindingAdapter.setText(this.valueText, valueTextJavaLangStringResourcesGetStringR_string_nameList_item_score_tipViewModelSortLiveDataDToString);
    }
    if ((0x310L & dirtyFlags) != 0) {
      // A null words list leaves the name view with whatever data it already had instead of
      // clearing it.
      if (viewModelWordsLiveDataD != null) {
        this.topNameView.setupData(viewModelWordsLiveDataD);
      }
    }
    if ((0x380L & dirtyFlags) != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelToastLiveDataDToString);
    }
    if ((dirtyFlags & 0x302L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, viewModelProgressLiveDataDToString);
    }
    // Only a full invalidation applies the gradient, so it runs after construction or an explicit
    // invalidateAll, not on ordinary data changes; on that pass it follows the nameText text
    // update.
    if ((dirtyFlags & 0x200L) != 0) {
      ViewExtKt.setGradientText(this.nameText, "#A5795E", "#552C1A");
      ViewExtKt.setGradientText(this.scoreText, "#A5795E", "#552C1A");
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flags are replaced rather than ORed, because 0x200 alone reaches every value block and
      // the gradient step.
      this.mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change by the local field id given at registration; ids outside 0 to 7 are ignored
    // and return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSortLiveData((LiveData) object, fieldId);
      case 1 :
        return onChangeViewModelProgressLiveData((LiveData) object, fieldId);
      case 2 :
        return onChangeViewModelStateLiveData((LiveData) object, fieldId);
      case 3 :
        return onChangeViewModelCollectTitleLiveData((LiveData) object, fieldId);
      case 4 :
        return onChangeViewModelWordsLiveData((LiveData) object, fieldId);
      case 5 :
        return onChangeViewModelCollectedLiveData((LiveData) object, fieldId);
      case 6 :
        return onChangeViewModelCountLiveData((LiveData) object, fieldId);
      case 7 :
        return onChangeViewModelToastLiveData((LiveData) object, fieldId);
    }
    return false;
  }

  /**
   * Bit 0x1 refreshes progressBar3 and valueText.
   */
  private boolean onChangeViewModelSortLiveData(LiveData ViewModelSortLiveData,
      int fieldId) {
    // Only field id 0 counts as a change of the LiveData value; returning true makes the base
    // binding schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x2 refreshes the nameText text.
   */
  private boolean onChangeViewModelProgressLiveData(LiveData ViewModelProgressLiveData,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x4 refreshes progressBar2 and descText.
   */
  private boolean onChangeViewModelStateLiveData(LiveData ViewModelStateLiveData,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x8 refreshes the check box label.
   */
  private boolean onChangeViewModelCollectTitleLiveData(
      LiveData ViewModelCollectTitleLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x10 resends the words list to topNameView.
   */
  private boolean onChangeViewModelWordsLiveData(LiveData ViewModelWordsLiveData,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x20 refreshes the checked state.
   */
  private boolean onChangeViewModelCollectedLiveData(LiveData ViewModelCollectedLiveData,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x40 refreshes progressBar1 and subtitleText.
   */
  private boolean onChangeViewModelCountLiveData(LiveData ViewModelCountLiveData,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x80 refreshes titleText.
   */
  private boolean onChangeViewModelToastLiveData(LiveData ViewModelToastLiveData,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Only variable id 13 selects the view model; other ids report false.
      if (13 == variableId) {
        setViewModel((NameAnalysisViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NameAnalysisViewModel viewModel) {
    // A null model makes the next pass unregister all eight LiveData fields and reset the views to
    // empty or null text, zero progress and unchecked, while topNameView keeps its data.
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

}
