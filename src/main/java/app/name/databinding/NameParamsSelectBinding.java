/*
 * Abstract holder of final references to the views of a parameter form: text inputs, TagsLayout
 * groups, and label or action text views. It also has two mutable slots for a fragment handler and
 * a view model. It binds no data and registers no listeners or observers. Its only logic is the
 * constructor, which passes the first three arguments to ViewDataBinding and stores each view in
 * the field of the same name.
 */
package app.name.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.function.namelist.ui.NameParamsSelectFragment;
import oms.mmc.liba_name.function.namelist.viewmodel.NameParamsSelectViewModel;
import oms.mmc.liba_name.view.TagsLayout;

public abstract class NameParamsSelectBinding extends ViewDataBinding {

    /**
     * These fields are public and final, so callers read the views directly but cannot swap them
     * after construction. A null argument is stored as given, with no check.
     */
    public final EditText etFirstStrokeMax;
    public final EditText etFirstStrokeMin;
    public final EditText etSecondStrokeMax;
    public final EditText etSecondStrokeMin;
    public final EditText etFirstChar;
    public final EditText etSecondChar;
    public final TagsLayout tagLayoutNameLength;
    public final TagsLayout tagLayoutStyles;
    public final TagsLayout tagsLayoutShiCi;
    public final TagsLayout tagsLayoutWuXing1;
    public final TagsLayout tagsLayoutWuXing2;
    public final TagsLayout tagsLayoutYinDiao1;
    public final TagsLayout tagsLayoutYinDiao2;
    public final TextView tvConfirm;
    public final TextView tvHeaderLabel;
    /**
     * The numbered labels are not in numeric order: tvFifthLabel and tvSixthLabel come before
     * tvFirstLabel, and the constructor keeps that same order.
     */
    public final TextView tvFifthLabel;
    public final TextView tvSixthLabel;
    public final TextView tvReset;
    public final TextView tvFirstLabel;
    public final TextView tvSecondLabel;
    public final TextView tvThirdLabel;
    public final TextView tvFourthLabel;
    public final TextView tvSeventhLabel;
    public final TextView tvEighthLabel;
    /**
     * fragmentHandler and viewModel start null, and nothing in this class assigns them.
     */
    public NameParamsSelectFragment.Placeholder fragmentHandler;
    /**
     * Public and writable by any caller; no method here reads it.
     */
    public NameParamsSelectViewModel viewModel;

    /**
     * The argument types repeat: six EditText, seven TagsLayout and eleven TextView. Swapping two
     * of the same type still compiles but binds the wrong view.
     */
    public NameParamsSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etFirstStrokeMax
        , EditText etFirstStrokeMin
        , EditText etSecondStrokeMax
        , EditText etSecondStrokeMin
        , EditText etFirstChar
        , EditText etSecondChar
        , TagsLayout tagLayoutNameLength
        , TagsLayout tagLayoutStyles
        , TagsLayout tagsLayoutShiCi
        , TagsLayout tagsLayoutWuXing1
        , TagsLayout tagsLayoutWuXing2
        , TagsLayout tagsLayoutYinDiao1
        , TagsLayout tagsLayoutYinDiao2
        , TextView tvConfirm
        , TextView tvHeaderLabel
        , TextView tvFifthLabel
        , TextView tvSixthLabel
        , TextView tvReset
        , TextView tvFirstLabel
        , TextView tvSecondLabel
        , TextView tvThirdLabel
        , TextView tvFourthLabel
        , TextView tvSeventhLabel
        , TextView tvEighthLabel
        ) {
        // _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged, and this
        // class reads none of them afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one argument to the field of the same name, in parameter order.
        // Adding a view means adding a field, a parameter and an assignment together.
        this.etFirstStrokeMax = etFirstStrokeMax;
        this.etFirstStrokeMin = etFirstStrokeMin;
        this.etSecondStrokeMax = etSecondStrokeMax;
        this.etSecondStrokeMin = etSecondStrokeMin;
        this.etFirstChar = etFirstChar;
        this.etSecondChar = etSecondChar;
        this.tagLayoutNameLength = tagLayoutNameLength;
        this.tagLayoutStyles = tagLayoutStyles;
        this.tagsLayoutShiCi = tagsLayoutShiCi;
        this.tagsLayoutWuXing1 = tagsLayoutWuXing1;
        this.tagsLayoutWuXing2 = tagsLayoutWuXing2;
        this.tagsLayoutYinDiao1 = tagsLayoutYinDiao1;
        this.tagsLayoutYinDiao2 = tagsLayoutYinDiao2;
        this.tvConfirm = tvConfirm;
        this.tvHeaderLabel = tvHeaderLabel;
        this.tvFifthLabel = tvFifthLabel;
        this.tvSixthLabel = tvSixthLabel;
        this.tvReset = tvReset;
        this.tvFirstLabel = tvFirstLabel;
        this.tvSecondLabel = tvSecondLabel;
        this.tvThirdLabel = tvThirdLabel;
        this.tvFourthLabel = tvFourthLabel;
        this.tvSeventhLabel = tvSeventhLabel;
        this.tvEighthLabel = tvEighthLabel;
    }

}
