/*
 * Holds the view references of a data-binding layout so that a subclass can bind to them. The
 * subclass constructor passes the views it found to the constructor below. That constructor hands
 * the component, root and slot count to ViewDataBinding, then stores each view in a final field.
 * After construction, only viewModel can change. No contained bindings are registered, because
 * every view stored here is a plain view rather than an include.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_base.view.CommonTopBarView;
import oms.mmc.liba_name.function.analysis.viewmodel.NameVerseDecViewModel;

/**
 * Base for the verse detail page: six bound text views, their labels, the top bar and the
 * background and bottom views. Subclasses bind the NameVerseDecViewModel stored in viewModel.
 */
public abstract class NameVerseDecBindingBase extends ViewDataBinding {

    /**
     * Not final, unlike the view fields, so a subclass can reassign it after construction.
     */
    public NameVerseDecViewModel viewModel;
    public final CommonTopBarView topBar;
    public final View bottomView;
    public final AppCompatTextView authorTextView;
    public final AppCompatTextView authorLabel;
    public final AppCompatTextView backgroundView;
    public final AppCompatTextView dynastyTextView;
    public final AppCompatTextView dynastyLabel;
    public final AppCompatTextView originTextView;
    public final AppCompatTextView originLabel;
    public final AppCompatTextView shiNameTextView;
    public final AppCompatTextView shiNameLabel;
    public final AppCompatTextView typeTextView;
    public final AppCompatTextView typeLabel;
    public final AppCompatTextView verseTextView;
    public final AppCompatTextView verseLabel;

    /**
     * The text views arrive in value-then-label pairs and all share one type. A swapped argument
     * still compiles but binds the wrong view, so a subclass must keep this order.
     */
    public NameVerseDecBindingBase(Object bindingComponent, View root, int localFieldCount,
                                   CommonTopBarView topBar, View bottomView,
                                   AppCompatTextView authorTextView, AppCompatTextView authorLabel,
                                   AppCompatTextView backgroundView,
                                   AppCompatTextView dynastyTextView, AppCompatTextView dynastyLabel,
                                   AppCompatTextView originTextView, AppCompatTextView originLabel,
                                   AppCompatTextView shiNameTextView, AppCompatTextView shiNameLabel,
                                   AppCompatTextView typeTextView, AppCompatTextView typeLabel,
                                   AppCompatTextView verseTextView, AppCompatTextView verseLabel) {
        // localFieldCount sets how many observable slots the subclass can register for change
        // tracking.
        super(bindingComponent, root, localFieldCount);
        this.topBar = topBar;
        this.bottomView = bottomView;
        this.authorTextView = authorTextView;
        this.authorLabel = authorLabel;
        this.backgroundView = backgroundView;
        this.dynastyTextView = dynastyTextView;
        this.dynastyLabel = dynastyLabel;
        this.originTextView = originTextView;
        this.originLabel = originLabel;
        this.shiNameTextView = shiNameTextView;
        this.shiNameLabel = shiNameLabel;
        this.typeTextView = typeTextView;
        this.typeLabel = typeLabel;
        this.verseTextView = verseTextView;
        this.verseLabel = verseLabel;
    }
}
