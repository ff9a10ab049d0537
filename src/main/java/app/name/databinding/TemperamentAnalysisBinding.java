/*
 * Base binding for a tone-analysis layout. It keeps the title, four tone text views, two picture
 * views, two scale images, two line images and two included bindings, one for analysis and one for
 * suggestions. Both included bindings are registered as contained so they rebind along with this
 * one. A subclass implements setContent to store the YinDiaoZuHeContentBean in mContent.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.YinDiaoZuHeContentBean;

public abstract class TemperamentAnalysisBinding extends ViewDataBinding {
    public final AppCompatImageView line1;
    public final AppCompatImageView line2;
    public final AppCompatImageView scale1;
    public final AppCompatImageView scale2;
    public final NameCommonTitleBinding analysisLayout;
    public final TemperamentSuggestBinding suggestLayout;
    public final AppCompatImageView yinDiaoPic1;
    public final AppCompatImageView yinDiaoPic2;
    public final AppCompatTextView titleView;
    public final AppCompatTextView tone1Text;
    public final AppCompatTextView tone2Text;
    public final AppCompatTextView tone3Text;
    public final AppCompatTextView tone4Text;
    /**
     * Starts null; the subclass's setContent assigns it.
     */
    public YinDiaoZuHeContentBean mContent;
    /**
     * Name_bottom, Name_temperament_yindiao_bg, Name_yindiao_bg, Name_yindiao_line1 and
     * Name_yindiao_Scale_bg are accepted but not kept in any field.
     */
    public TemperamentAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount, View Name_bottom, AppCompatTextView Name_temperament_yindiao_bg, AppCompatImageView yinDiaoPic1, AppCompatImageView yinDiaoPic2, AppCompatImageView scale1, AppCompatImageView scale2, NameCommonTitleBinding analysisLayout, AppCompatImageView Name_yindiao_bg, AppCompatImageView Name_yindiao_line1, AppCompatImageView line1, AppCompatImageView line2, AppCompatImageView Name_yindiao_Scale_bg, TemperamentSuggestBinding suggestLayout, AppCompatTextView titleView, AppCompatTextView tone1Text, AppCompatTextView tone2Text, AppCompatTextView tone3Text, AppCompatTextView tone4Text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.yinDiaoPic1 = yinDiaoPic1;
        this.yinDiaoPic2 = yinDiaoPic2;
        this.scale1 = scale1;
        this.scale2 = scale2;
        this.analysisLayout = analysisLayout;
        setContainedBinding(analysisLayout);
        this.line1 = line1;
        this.line2 = line2;
        this.suggestLayout = suggestLayout;
        setContainedBinding(suggestLayout);
        this.titleView = titleView;
        this.tone1Text = tone1Text;
        this.tone2Text = tone2Text;
        this.tone3Text = tone3Text;
        this.tone4Text = tone4Text;
    }

    public abstract void setContent(YinDiaoZuHeContentBean content);
}
