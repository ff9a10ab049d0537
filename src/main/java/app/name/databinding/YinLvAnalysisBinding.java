/*
 * Abstract binding base for the temperament analysis screen; it holds four included bindings and
 * the bindable mYinLvContent. NameAnalysisTemperamentBinding adds the root, the summary include
 * and all of the binding logic.
 */
package app.name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class YinLvAnalysisBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final app.name.databinding.SyllableZuHeBinding shengMuLayout;
    @NonNull
    public final app.name.databinding.YinLvContentBinding yinLvLayout;
    @NonNull
    public final app.name.databinding.TemperamentAnalysisBinding yinDiaoLayout;
    @NonNull
    public final app.name.databinding.SyllableZuHeBinding yunMuLayout;
    @Bindable
    public oms.mmc.liba_name.bean.YinLvContentBean mYinLvContent;

    /**
     * Each include is registered with setContainedBinding right after it is stored, so rebind
     * requests from these children go through this binding. shengMuLayout and yunMuLayout are both
     * SyllableZuHeBinding instances.
     */
    public YinLvAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount, app.name.databinding.SyllableZuHeBinding shengMuLayout, app.name.databinding.YinLvContentBinding yinLvLayout, app.name.databinding.TemperamentAnalysisBinding yinDiaoLayout, app.name.databinding.SyllableZuHeBinding yunMuLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shengMuLayout = shengMuLayout;
        setContainedBinding(this.shengMuLayout);;
        this.yinLvLayout = yinLvLayout;
        setContainedBinding(this.yinLvLayout);;
        this.yinDiaoLayout = yinDiaoLayout;
        setContainedBinding(this.yinDiaoLayout);;
        this.yunMuLayout = yunMuLayout;
        setContainedBinding(this.yunMuLayout);;
    }
}
