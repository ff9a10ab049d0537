/*
 * Declares the view fields and the view model variable of the top-name block included by the
 * analysis screen. A concrete subclass supplies setViewModel, which the analysis binding calls
 * when its view model or full bit is dirty, just before it runs this binding's pending work.
 */
package app.name.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.function.analysis.viewmodel.NameAnalysisViewModel;
import oms.mmc.liba_name.view.NameAnalysisTopNameView;

public abstract class NameAnalysisTopNameBaseBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final TextView descText;
    public final AppCompatTextView nameText;
    public final ProgressBar progressBar1;
    public final ProgressBar progressBar2;
    public final ProgressBar progressBar3;
    public final AppCompatTextView scoreText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final NameAnalysisTopNameView topNameView;
    public final TextView valueText;
    /**
     * Holds the view model variable of this block; this class never assigns it itself.
     */
    public NameAnalysisViewModel viewModel;

    public abstract void setViewModel(NameAnalysisViewModel nameAnalysisViewModel);

    /**
     * Hands obj, the root view and the count of locally observed fields i to ViewDataBinding, then
     * stores the views in the final fields in the order they are passed.
     */
    public NameAnalysisTopNameBaseBinding(Object obj, View view, int i, CheckBox checkBox2, ProgressBar progressBar, ProgressBar progressBar2, ProgressBar progressBar3, NameAnalysisTopNameView nameAnalysisTopNameView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(obj, view, i);
        this.checkBox = checkBox2;
        this.progressBar1 = progressBar;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.topNameView = nameAnalysisTopNameView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.descText = textView4;
        this.valueText = textView6;
        this.nameText = appCompatTextView;
        this.scoreText = appCompatTextView3;
    }
}
