package app.name.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.function.namelist.ui.NameParamsSelectFragment;
import oms.mmc.liba_name.function.namelist.viewmodel.NameParamsSelectViewModel;
import oms.mmc.liba_name.view.TagsLayout;

/**
 * Holds the name parameter form views. Callers pass them by position, in the order name edits,
 * then tag layouts, then labels.
 */
public abstract class NameParamsSelectBinding extends ViewDataBinding {

    public final TextView ageLabel;
    public final TagsLayout ageTags;
    public final TextView clearLabel;
    public final TextView dayLabel;
    public final TagsLayout dayTags;
    public final TextView elementLabel;
    public final TagsLayout elementTags;
    public final EditText firstNameEdit;
    public final TextView hintLabel;
    public final TextView monthLabel;
    public final TagsLayout monthTags;
    public final TextView resetLabel;
    public final EditText secondNameEdit;
    public final TextView sexLabel;
    public final TagsLayout sexTags;
    public final TextView submitLabel;
    public final EditText surnameEdit;
    public final TextView styleLabel;
    public final TagsLayout styleTags;
    public final EditText thirdNameEdit;
    public final TextView yearLabel;
    public final TagsLayout yearTags;
    /**
     * mFragmentHandler and mViewModel start null, and nothing in this class assigns them.
     */
    public NameParamsSelectFragment.ClickProxy mFragmentHandler;
    public NameParamsSelectViewModel mViewModel;

    /**
     * The argument types repeat: six EditText, seven TagsLayout and eleven TextView. Swapping two
     * of the same type still compiles but binds the wrong view. The fields are listed in a
     * different order from these parameters.
     */
    public NameParamsSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText surnameEdit
        , EditText firstNameEdit
        , EditText secondNameEdit
        , EditText thirdNameEdit
        , EditText forthNameEdit
        , EditText fifthNameEdit
        , TagsLayout sexTags
        , TagsLayout ageTags
        , TagsLayout yearTags
        , TagsLayout monthTags
        , TagsLayout dayTags
        , TagsLayout styleTags
        , TagsLayout elementTags
        , TextView sexLabel
        , TextView ageLabel
        , TextView yearLabel
        , TextView monthLabel
        , TextView dayLabel
        , TextView styleLabel
        , TextView elementLabel
        , TextView hintLabel
        , TextView submitLabel
        , TextView resetLabel
        , TextView clearLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageLabel = ageLabel;
        this.ageTags = ageTags;
        this.clearLabel = clearLabel;
        this.dayLabel = dayLabel;
        this.dayTags = dayTags;
        this.elementLabel = elementLabel;
        this.elementTags = elementTags;
        this.firstNameEdit = firstNameEdit;
        this.hintLabel = hintLabel;
        this.monthLabel = monthLabel;
        this.monthTags = monthTags;
        this.resetLabel = resetLabel;
        this.secondNameEdit = secondNameEdit;
        this.sexLabel = sexLabel;
        this.sexTags = sexTags;
        this.submitLabel = submitLabel;
        this.surnameEdit = surnameEdit;
        this.styleLabel = styleLabel;
        this.styleTags = styleTags;
        this.thirdNameEdit = thirdNameEdit;
        this.yearLabel = yearLabel;
        this.yearTags = yearTags;
    }

}
