/*
 * Declares the views and nested bindings of a character-structure layout. These are four structure
 * text views, four shape image views and four included bindings for the biHua, ziXing, jianYi and
 * title sections, plus the current ZiXingJieGouContentBean. The constructor only stores the
 * references and registers each non-null nested binding as contained, so the implementation can
 * drive them during its own bind pass.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.ZiXingJieGouContentBean;

/**
 * 字形结构解析布局的绑定
 */
public abstract class ZiXingJieGouContentBinding extends ViewDataBinding {

    /**
     * biHuaContentBinding and ziXingContentBinding share the NameCommonTitleStringBinding type and
     * are told apart only by field.
     */
    public final NameCommonTitleStringBinding biHuaContentBinding;
    public final TemperamentSuggestBinding jianYiContentBinding;
    public final TitleLineBindingBase titleBinding;
    /**
     * No setter exists here; the implementation assigns this field in setContentBean.
     */
    public ZiXingJieGouContentBean contentBean;

    public final AppCompatTextView structureTextView0;
    public final AppCompatTextView structureTextView1;
    public final AppCompatTextView structureTextView2;
    public final AppCompatTextView structureTextView3;
    public final AppCompatImageView shapeImageView0;
    public final AppCompatImageView shapeImageView1;
    public final AppCompatImageView shapeImageView2;
    public final AppCompatImageView shapeImageView3;

    public final NameCommonTitleStringBinding ziXingContentBinding;

    /**
     * Parameters numbered from 1 land in fields numbered from 0: nameFontStructureItem1Name
     * becomes structureTextView0, and nameFontStructureItem4BgImageView becomes shapeImageView3.
     * nameBottom and nameFontStructureBg are accepted but not stored.
     */
    public ZiXingJieGouContentBinding(Object o, View view, int i,
                                      View nameBottom,
                                      AppCompatTextView nameFontStructureBg,
                                      AppCompatTextView nameFontStructureItem1Name,
                                      AppCompatTextView nameFontStructureItem2Name,
                                      AppCompatTextView nameFontStructureItem3Name,
                                      AppCompatTextView nameFontStructureItem4Name,
                                      NameCommonTitleStringBinding nameFontStructureBiHuaContent,
                                      AppCompatImageView nameFontStructureItem1BgImageView,
                                      AppCompatImageView nameFontStructureItem2BgImageView,
                                      AppCompatImageView nameFontStructureItem3BgImageView,
                                      AppCompatImageView nameFontStructureItem4BgImageView,
                                      TemperamentSuggestBinding nameJianYiContent,
                                      TitleLineBindingBase nameTitle,
                                      NameCommonTitleStringBinding nameFontStructureZiXingContent) {
        super(o, view, i);
        this.structureTextView0 = nameFontStructureItem1Name;
        this.structureTextView1 = nameFontStructureItem2Name;
        this.structureTextView2 = nameFontStructureItem3Name;
        this.structureTextView3 = nameFontStructureItem4Name;
        this.biHuaContentBinding = nameFontStructureBiHuaContent;
        if (biHuaContentBinding != null) {
            // Marks the nested binding as contained by this one, so its rebind requests go through
            // this binding. A null include is skipped.
            setContainedBinding(biHuaContentBinding);
        }
        this.shapeImageView0 = nameFontStructureItem1BgImageView;
        this.shapeImageView1 = nameFontStructureItem2BgImageView;
        this.shapeImageView2 = nameFontStructureItem3BgImageView;
        this.shapeImageView3 = nameFontStructureItem4BgImageView;
        this.jianYiContentBinding = nameJianYiContent;
        if (jianYiContentBinding != null) {
            setContainedBinding(jianYiContentBinding);
        }

        this.titleBinding = nameTitle;
        if (titleBinding != null) {
            setContainedBinding(titleBinding);
        }

        this.ziXingContentBinding = nameFontStructureZiXingContent;
        if (ziXingContentBinding != null) {
            setContainedBinding(ziXingContentBinding);
        }
    }


}
