/*
 * Declares a section binding that holds a title line, three bar-chart items and one graph item,
 * all included from other layouts, plus one extra text view and a bindable analysis value. The
 * constructor stores each nested binding and registers it as contained, tying it to this parent
 * binding.
 */
package app.name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.XingGeAnalysisBean;

/**
 * 性格解析
 */
public abstract class XingGeAnalysisBinding extends ViewDataBinding {

  @NonNull
  public final BarChartBinding contentItem0;

  @NonNull
  public final GraphItemBinding contentItem1;

  @NonNull
  public final BarChartBinding contentItem2;

  @NonNull
  public final BarChartBinding contentItem3;

  @NonNull
  public final AppCompatTextView otherText;

  @NonNull
  public final TitleLineBindingBase titleItem;

  @Bindable
  public XingGeAnalysisBean mAnalysis;

  /**
   * NameBottom and NameXinggesuzaoAnalyzeBg are accepted but not kept, and a null nested binding
   * is stored without being registered as contained.
   */
  public XingGeAnalysisBinding(Object bindingComponent, View root, int localFieldCount,
      View NameBottom, AppCompatTextView NameXinggesuzaoAnalyzeBg, AppCompatTextView otherText,
      BarChartBinding contentItem0, GraphItemBinding contentItem1, BarChartBinding contentItem2,
      BarChartBinding contentItem3, TitleLineBindingBase titleItem) {
    super(bindingComponent, root, localFieldCount);
    this.otherText = otherText;
    this.contentItem0 = contentItem0;
    if (contentItem0 != null) {
      setContainedBinding(contentItem0);
    }
    this.contentItem1 = contentItem1;
    if (contentItem1 != null) {
      setContainedBinding(contentItem1);
    }
    this.contentItem2 = contentItem2;
    if (contentItem2 != null) {
      setContainedBinding(contentItem2);
    }
    this.contentItem3 = contentItem3;
    if (contentItem3 != null) {
      setContainedBinding(contentItem3);
    }
    this.titleItem = titleItem;
    if (titleItem != null) {
      setContainedBinding(titleItem);
    }
  }
}
