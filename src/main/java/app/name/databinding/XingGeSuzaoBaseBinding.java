/*
 * Declares the text views of a block that shows a bean's title and up to three graph titles, plus
 * the XingGeAnalysisBean variable that the subclass binds into them.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.XingGeAnalysisBean;

public abstract class XingGeSuzaoBaseBinding extends ViewDataBinding {

    public final AppCompatTextView bottomText;
    public final AppCompatTextView contentText;
    public final AppCompatTextView scoreText;
    public final AppCompatTextView subtitleText;
    /**
     * Current bean; the subclass reads it during binding and when a click arrives.
     */
    public XingGeAnalysisBean analysisBean;
    public final AppCompatTextView titleText;


    /**
     * i is the count of locally observed fields, passed on to ViewDataBinding.
     */
    public XingGeSuzaoBaseBinding(Object obj, View view, int i, View view2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6) {
        super(obj, view, i);
        this.titleText = appCompatTextView2;
        this.contentText = appCompatTextView3;
        this.subtitleText = appCompatTextView4;
        this.scoreText = appCompatTextView5;
        this.bottomText = appCompatTextView6;
    }
}
