/*
 * Binds an analysis value to a section that includes five other layouts: a title line and four
 * content items, one of them a graph item. setAnalysis stores the value and sets bit 0x20.
 * executeBindings then hands the title, the other text and up to four list entries to the nested
 * bindings, passes size-based visibility flags for the third and fourth items, and runs each
 * nested binding's pending work. Invalidation, pending checks and the lifecycle owner are passed
 * down to every nested binding, and a click on one text view runs the analysis's checkClick
 * function.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.core.databinding.ViewUtils;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.GraphBean;
import oms.mmc.liba_name.bean.XingGeAnalysisBean;
import oms.mmc.liba_name.generated.callback.OnClickListener;

/**
 * 性格解析
 */
public class XingGeSuzaoUnlockBindingImpl extends XingGeAnalysisBinding implements OnClickListener.Listener {

  /**
   * Ten binding slots; the root at index 0 includes five layouts in slots 3 to 7, where slot 5
   * uses a different layout from 4, 6 and 7, matching the GraphItemBinding cast in the
   * constructor.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(0, new String[]{"name_analysis_item_title_layout", "name_analysis_common_analyze_layout", "name_analysis_evaluate_tag_layout", "name_analysis_common_analyze_layout", "name_analysis_common_analyze_layout"},
        new int[]{3, 4, 5, 6, 7},
        new int[]{R.layout.name_analysis_item_title_layout, R.layout.name_analysis_common_analyze_layout, R.layout.name_analysis_evaluate_tag_layout, R.layout.name_analysis_common_analyze_layout, R.layout.name_analysis_common_analyze_layout});
    sViewsWithIds = new SparseIntArray();
    // Id-only views in slots 8 and 9, which the constructor passes to the parent class.
    sViewsWithIds.put(R.id.Name_xinggesuzao_analyze_bg, 8);
    sViewsWithIds.put(R.id.Name_bottom, 9);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView clickableView;

  // listeners
  @NonNull
  public final android.view.View.OnClickListener callback0;
  // values
  public long mDirtyFlags = -1L;

  public XingGeSuzaoUnlockBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private XingGeSuzaoUnlockBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Five observed fields, one for each nested binding, matching the five ids handled by
    // onFieldChange.
    super(bindingComponent, root, 5, (View) bindings[9], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[1], (BarChartBinding) bindings[4], (GraphItemBinding) bindings[5], (BarChartBinding) bindings[6], (BarChartBinding) bindings[7], (TitleLineBindingBase) bindings[3]);
    this.otherText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.clickableView = (AppCompatTextView) bindings[2];
    this.clickableView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Created before invalidateAll, so the first pass, driven by bit 0x40, can attach it.
    this.callback0 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Bits 0x1 to 0x10 mark the nested bindings by local field id, 0x20 a new analysis and 0x40 a
    // full invalidation; they are taken and cleared under the lock.
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    List<GraphBean> analysisContent = null;
    GraphBean analysisContentIn3 = null;
    GraphBean analysisContentIn1 = null;
    GraphBean analysisContentIn2 = null;
    GraphBean analysisContentIn0 = null;
    String analysisTitle = null;
    boolean analysisContentSizeGreaterThan = false;
    String analysisOther = null;
    boolean analysisContentSizeIn = false;
    int analysisContentSize = 0;
    XingGeAnalysisBean analysis = this.mAnalysis;
    // Either 0x20 or 0x40 triggers a full re-read; the nested-binding bits 0x1 to 0x10 never
    // select this block.
    if ((dirtyFlags & 0x60L) != 0) {
      if (analysis != null) {
        //read analysis.title
        analysisTitle = analysis.getTitle();
        //read analysis.other
        analysisOther = analysis.getOther();
        //read analysis.content
        analysisContent = analysis.getContent();
      }
      // getFromList returns null past the end, so with three entries the fourth item receives
      // null.
      if (analysisContent != null) {
        //read analysis.content[3]
        analysisContentIn3 = ViewDataBinding.getFromList(analysisContent, 3);
        //read analysis.content[1]
        analysisContentIn1 = ViewDataBinding.getFromList(analysisContent, 1);
        //read analysis.content.size()
        analysisContentSize = analysisContent.size();
        //read analysis.content[2]
        analysisContentIn2 = ViewDataBinding.getFromList(analysisContent, 2);
        //read analysis.content[0]
        analysisContentIn0 = ViewDataBinding.getFromList(analysisContent, 0);
      }
      // A size of 4 makes both flags true, a size of 3 only the second, and a size of 2 or a null
      // list, which leaves size 0, neither.
      analysisContentSizeGreaterThan = analysisContentSize > 3;
      analysisContentSizeIn = analysisContentSize > 2;
    }
    if ((dirtyFlags & 0x60L) != 0) {
      TextViewBindingAdapter.setText(this.otherText, analysisOther);
      // The first two items receive only their graph values, which may be null, and no visibility
      // flag.
      this.contentItem0.setGraph(analysisContentIn0);
      this.contentItem1.setGraph(analysisContentIn1);
      ViewUtils.setViewVisible(this.contentItem2.getRoot(), analysisContentSizeIn);
      this.contentItem2.setGraph(analysisContentIn2);
      ViewUtils.setViewVisible(this.contentItem3.getRoot(), analysisContentSizeGreaterThan);
      this.contentItem3.setGraph(analysisContentIn3);
      this.titleItem.setTitle(analysisTitle);
    }
    if ((dirtyFlags & 0x40L) != 0) {
      // Only a full invalidation attaches the click listener, so it is set after construction or
      // invalidateAll rather than on each data change.
      ViewUtils.setDebouncedClickListener(this.clickableView, this.callback0);
    }
    // Nested bindings run their pending updates at the end of every pass, after the setGraph and
    // setTitle calls above have marked them, so the whole section is current when this returns.
    executeBindingsOn(titleItem);
    executeBindingsOn(contentItem0);
    executeBindingsOn(contentItem1);
    executeBindingsOn(contentItem2);
    executeBindingsOn(contentItem3);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The parent counts as pending while its own flags or any nested binding's pending work
      // remain.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleItem.hasPendingBindings()) {
      return true;
    }
    if (contentItem0.hasPendingBindings()) {
      return true;
    }
    if (contentItem1.hasPendingBindings()) {
      return true;
    }
    if (contentItem2.hasPendingBindings()) {
      return true;
    }
    if (contentItem3.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 0x40L;
    }
    // Each nested binding is invalidated as well, so one call refreshes the whole section.
    titleItem.invalidateAll();
    contentItem0.invalidateAll();
    contentItem1.invalidateAll();
    contentItem2.invalidateAll();
    contentItem3.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids do not follow declaration order: 1 is contentItem3, 3 is contentItem2 and 4 is
    // contentItem1.
    switch (localFieldId) {
      case 0 :
        return onChangeContentItem0((BarChartBinding) object, fieldId);
      case 1 :
        return onChangeContentItem3((BarChartBinding) object, fieldId);
      case 2 :
        return onChangeTitleItem((TitleLineBindingBase) object, fieldId);
      case 3 :
        return onChangeContentItem2((BarChartBinding) object, fieldId);
      case 4 :
        return onChangeContentItem1((GraphItemBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeContentItem0(BarChartBinding ContentItem0, int fieldId) {
    // A nested change sets its bit so a pass runs; that pass only reaches executeBindingsOn, since
    // no view update here tests bits 0x1 to 0x10.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeContentItem3(BarChartBinding ContentItem3, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTitleItem(TitleLineBindingBase TitleItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeContentItem2(BarChartBinding ContentItem2, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeContentItem1(GraphItemBinding ContentItem1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passing the owner down keeps every nested binding on the same lifecycle owner as this one.
    super.setLifecycleOwner(lifecycleOwner);
    titleItem.setLifecycleOwner(lifecycleOwner);
    contentItem0.setLifecycleOwner(lifecycleOwner);
    contentItem1.setLifecycleOwner(lifecycleOwner);
    contentItem2.setLifecycleOwner(lifecycleOwner);
    contentItem3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Variable id 6 is the only one accepted; others return false.
      if (6 == variableId) {
        setAnalysis((XingGeAnalysisBean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setAnalysis(@Nullable XingGeAnalysisBean Analysis) {
    this.mAnalysis = Analysis;
    synchronized(this) {
        // Bit 0x20 makes the next pass re-read the title, the other text and the content list.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  /**
   * Neither sourceId nor the clicked view is read.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg0) {
    // localize variables for thread safety
    XingGeAnalysisBean analysis = mAnalysis;
    // analysis != null
    boolean analysisJavaLangObjectNull = false;
    // analysis.checkClick != null
    boolean analysisCheckClickJavaLangObjectNull = false;
    // analysis.checkClick.invoke()
    Object Unit = null;
    // analysis.checkClick
    Function0<Unit> analysisCheckClick = null;

    // Nothing runs when the analysis or its checkClick is null, and the returned Unit is not used.
    analysisJavaLangObjectNull = (analysis) != (null);
    if (analysisJavaLangObjectNull) {

      analysisCheckClick = analysis.getCheckClick();

      analysisCheckClickJavaLangObjectNull = (analysisCheckClick) != (null);
      if (analysisCheckClickJavaLangObjectNull) {

        // analysis.checkClick.invoke()
        Unit = analysisCheckClick.invoke();
      }
    }
  }
}
