/*
 * Abstract binding base for a syllable-combination block. It stores nine text views, two included
 * bindings and the bindable syllableZuHeContent, and declares setSyllableZuHeContent for
 * subclasses to implement. NameAnalysisTemperamentBinding uses two instances, shengMuLayout and
 * yunMuLayout, and passes each a SyllableZuHeContentBean through that setter.
 */
package app.name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class SyllableZuHeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView shengMuView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView yunMuView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView yinDiaoView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView toneView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lengthView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView strokeView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView summaryView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView resultView;
    /**
     * Included layouts, each held as a binding of its own.
     */
    @NonNull
    public final app.name.databinding.NameCommonTitleBinding yinDiaoLayout;
    @NonNull
    public final app.name.databinding.TemperamentSuggestBinding yunMuLayout;
    @Bindable
    public oms.mmc.liba_name.bean.SyllableZuHeContentBean syllableZuHeContent;

    public SyllableZuHeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View hodlerHeaderView, androidx.appcompat.widget.AppCompatTextView headerView, androidx.appcompat.widget.AppCompatTextView shengMuView, androidx.appcompat.widget.AppCompatTextView yunMuView, androidx.appcompat.widget.AppCompatTextView yinDiaoView, android.view.View hodlerView1, android.view.View hodlerView2, androidx.appcompat.widget.AppCompatTextView toneView, androidx.appcompat.widget.AppCompatTextView lengthView, androidx.appcompat.widget.AppCompatTextView strokeView, androidx.appcompat.widget.AppCompatTextView summaryView, androidx.appcompat.widget.AppCompatTextView resultView, androidx.appcompat.widget.AppCompatTextView unlockView, app.name.databinding.NameCommonTitleBinding yinDiaoLayout, app.name.databinding.TemperamentSuggestBinding yunMuLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.shengMuView = shengMuView;
        this.yunMuView = yunMuView;
        this.yinDiaoView = yinDiaoView;
        this.toneView = toneView;
        this.lengthView = lengthView;
        this.strokeView = strokeView;
        this.summaryView = summaryView;
        this.resultView = resultView;
        this.yinDiaoLayout = yinDiaoLayout;
        // Registering each include with setContainedBinding makes this binding their container, so
        // their rebind requests go through it.
        setContainedBinding(this.yinDiaoLayout);;
        this.yunMuLayout = yunMuLayout;
        setContainedBinding(this.yunMuLayout);;
    }

    /**
     * NameAnalysisTemperamentBinding calls this with null whenever the bean, its dec or the
     * matching part is missing.
     */
    public abstract void setSyllableZuHeContent(@Nullable oms.mmc.liba_name.bean.SyllableZuHeContentBean syllableZuHeContent);
}
