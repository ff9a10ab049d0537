/*
 * Fills the character-structure layout from a ZiXingJieGouContentBean: up to four characters with
 * their structure texts and shape backgrounds, plus five nested bindings for the title, ziXing,
 * biHua, jianYi and analyze sections. setContentBean raises bit 0x10, and invalidateAll raises
 * 0x20 and invalidates every nested binding. executeBindings reads the dec data, uses list sizes
 * to decide which third and fourth slots show, and hands sub-beans to the nested bindings. It then
 * runs their bindings in the same pass.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import app.core.databinding.ViewUtils;
import app.name.view.ViewExtKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.NameCommonTitleListDecAnalysisBean;
import oms.mmc.liba_name.bean.NameCommonTitleStringDecAnalysisBean;
import oms.mmc.liba_name.bean.ZiXingDecBean;
import oms.mmc.liba_name.bean.ZiXingJieGouContentBean;

public class ZiXingJieGouContentBindingImpl extends ZiXingJieGouContentBinding {


    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdIndexes;

    static {
        // Five includes hang off the root at view slot 0. Slot 13 is the title, slots 14 and 15
        // both use the font structure layout (ziXing and biHua), slot 16 is the suggest layout and
        // slot 17 the summary layout.
        String[] layouts = new String[]{"name_analysis_item_title_layout",
                "name_font_structure_analyze_layout",
                "name_font_structure_analyze_layout",
                "name_temperament_suggest_layout",
                "name_analysis_summary_analyze"};
        int[] indexes = new int[]{13, 14, 15, 16, 17};

        int[] layoutIds = new int[]{R.layout.name_analysis_item_title_layout,
                R.layout.name_font_structure_analyze_layout,
                R.layout.name_font_structure_analyze_layout,
                R.layout.name_temperament_suggest_layout,
                R.layout.name_analysis_summary_analyze};

        // The array has 20 slots: 0 is the root, 1–12 are four groups of shape image, character
        // text and structure text, 13–17 are the includes, and 18–19 are the id-only views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        includedLayouts.setIncludes(0, layouts, indexes, layoutIds);
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.Name_font_structure_bg, 18);
        viewIdIndexes.put(R.id.Name_bottom, 19);
    }

    public final AppCompatTextView characterTextView0;
    public final AppCompatTextView characterTextView1;
    public final AppCompatTextView characterTextView2;
    public final TitleDecBindingBase analyzeContentBinding;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView characterTextView3;
    public long dirtyFlags = -1;

    public ZiXingJieGouContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewIdIndexes));
    }

    private ZiXingJieGouContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The local field count of 4 matches the four slots that onFieldChange routes to nested
        // bindings.
        super(bindingComponent, root, 4, (View) objects[19], (AppCompatTextView) objects[18], (AppCompatTextView) objects[3],
                (AppCompatTextView) objects[6], (AppCompatTextView) objects[9], (AppCompatTextView) objects[12],
                (NameCommonTitleStringBinding) objects[15],
                (AppCompatImageView) objects[1], (AppCompatImageView) objects[4], (AppCompatImageView) objects[7],
                (AppCompatImageView) objects[10], (TemperamentSuggestBinding) objects[16],
                (TitleLineBindingBase) objects[13], (NameCommonTitleStringBinding) objects[14]);

        this.structureTextView0.setTag(null);
        this.structureTextView1.setTag(null);
        this.structureTextView2.setTag(null);
        this.structureTextView3.setTag(null);
        this.shapeImageView0.setTag(null);
        this.shapeImageView1.setTag(null);
        this.shapeImageView2.setTag(null);
        this.shapeImageView3.setTag(null);

        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);

        // The analyze include is held only here, not in the base class, yet it is contained,
        // invalidated and executed like the other four.
        this.analyzeContentBinding = (TitleDecBindingBase) objects[17];
        if (analyzeContentBinding != null) {
            setContainedBinding(analyzeContentBinding);
        }

        this.characterTextView3 = (AppCompatTextView) objects[11];
        this.characterTextView3.setTag(null);
        this.characterTextView0 = (AppCompatTextView) objects[2];
        this.characterTextView0.setTag(null);
        this.characterTextView1 = (AppCompatTextView) objects[5];
        this.characterTextView1.setTag(null);
        this.characterTextView2 = (AppCompatTextView) objects[8];
        this.characterTextView2.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll replaces the initial -1 with 0x20 and queues the first bind of this
        // binding and all five nested ones.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ZiXingJieGouContentBean contentBean = this.contentBean;
        // 0x10 means a new bean and 0x20 means invalidateAll. Bits 0x40 to 0x200 are never set
        // from outside; they are only added to the local copy below.
        long contentFlags = dirtyFlags & 0x30L;
        boolean characterSizeAbove2 = false;
        String title;
        List<String> character;
        NameCommonTitleListDecAnalysisBean jianYiContent;
        boolean structureSizeAbove2;
        int shapeBg2;
        String structureAndBiHua3;
        String structureAndBiHua2;
        NameCommonTitleStringDecAnalysisBean analyzeContent;
        NameCommonTitleStringDecAnalysisBean ziXingContent;
        String structureAndBiHua1;
        String structureAndBiHua0;
        int shapeBg0;
        int shapeBg1;
        int shapeBg3;
        NameCommonTitleStringDecAnalysisBean biHuaContent;
        String character1;
        String character0;
        boolean structureSizeAbove3;
        boolean characterSizeAbove3;
        if (contentFlags != 0L) {
            ZiXingDecBean dec;
            // A null bean or a null dec leaves every text null and every background id 0.
            if (contentBean != null) {
                dec = contentBean.getDec();
                title = contentBean.getTitle();
            } else {
                title = null;
                dec = null;
            }
            List<String> jiegou;
            if (dec != null) {
                jiegou = dec.getJiegou();
                character = dec.getCharacter();
                jianYiContent = dec.getJianYiContent();
                structureAndBiHua3 = dec.getStructureAndBiHua(3);
                structureAndBiHua2 = dec.getStructureAndBiHua(2);
                analyzeContent = dec.getAnalyzeContent();
                ziXingContent = dec.getZiXingContent();
                structureAndBiHua1 = dec.getStructureAndBiHua(1);
                structureAndBiHua0 = dec.getStructureAndBiHua(0);
                shapeBg0 = dec.getShapeBg(0);
                shapeBg1 = dec.getShapeBg(1);
                shapeBg3 = dec.getShapeBg(3);
                biHuaContent = dec.getBiHuaContent();
                shapeBg2 = dec.getShapeBg(2);
            } else {
                jiegou = null;
                character = null;
                jianYiContent = null;
                shapeBg2 = 0;
                structureAndBiHua3 = null;
                structureAndBiHua2 = null;
                analyzeContent = null;
                ziXingContent = null;
                structureAndBiHua1 = null;
                structureAndBiHua0 = null;
                shapeBg0 = 0;
                shapeBg1 = 0;
                shapeBg3 = 0;
                biHuaContent = null;
            }
            // jiegouSize governs the third and fourth structure texts, while characterSize governs
            // the third and fourth shape images and character texts. A null list counts as size 0.
            int jiegouSize;
            if (jiegou != null) {
                jiegouSize = jiegou.size();
            } else {
                jiegouSize = 0;
            }
            int characterSize;
            if (character != null) {
                // getFromList returns null for an index past the end, so a one-character list
                // gives character1 as null instead of throwing.
                character1 = ViewDataBinding.getFromList(character, 1);
                characterSize = character.size();
                character0 = ViewDataBinding.getFromList(character, 0);
            } else {
                characterSize = 0;
                character1 = null;
                character0 = null;
            }
            structureSizeAbove3 = jiegouSize > 3;
            structureSizeAbove2 = jiegouSize > 2;
            if (characterSize > 3) {
                characterSizeAbove3 = true;
            } else {
                characterSizeAbove3 = false;
            }
            if (characterSize > 2) {
                characterSizeAbove2 = true;
            }
            if (contentFlags != 0L) {
                // 0x200 or 0x100 records whether a fourth character exists, and 0x80 or 0x40
                // whether a third does. Only 0x80 and 0x200 are read below, to decide whether to
                // fetch those entries.
                dirtyFlags |= characterSizeAbove3 ? 512L : 256L;
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                if (characterSizeAbove2) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            title = null;
            characterSizeAbove3 = false;
            structureSizeAbove3 = false;
            character = null;
            jianYiContent = null;
            shapeBg0 = 0;
            structureSizeAbove2 = false;
            shapeBg1 = 0;
            shapeBg3 = 0;
            shapeBg2 = 0;
            structureAndBiHua3 = null;
            structureAndBiHua2 = null;
            analyzeContent = null;
            ziXingContent = null;
            structureAndBiHua1 = null;
            structureAndBiHua0 = null;
            biHuaContent = null;
            character1 = null;
            character0 = null;
        }
        // Example: a list of three characters gives characterSize 3, so 0x80 is set and 0x100 is
        // set instead of 0x200. character2 is then read from index 2, and character3 stays null
        // until the empty-string rule below.
        String character2 = (0x80L & dirtyFlags) != 0L && character != null ? ViewDataBinding.getFromList(character, 2) : null;
        String character3 = (0x200L & dirtyFlags) != 0L && character != null ? ViewDataBinding.getFromList(character, 3) : null;
        long bindFlags = dirtyFlags & 0x30L;
        if (bindFlags != 0L) {
            // 字数不足时显示空文本
            if (!characterSizeAbove2) {
                character2 = "";
            }
            if (!characterSizeAbove3) {
                character3 = "";
            }
        } else {
            character2 = null;
            character3 = null;
        }
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(this.structureTextView0, structureAndBiHua0);
            TextViewBindingAdapter.setText(this.structureTextView1, structureAndBiHua1);
            TextViewBindingAdapter.setText(this.structureTextView2, structureAndBiHua2);
            // Visibility of the third and fourth structure texts follows the jiegou list size.
            // Example: a jiegou list of size 3 shows structureTextView2 and hides
            // structureTextView3.
            ViewUtils.setViewVisible(this.structureTextView2, structureSizeAbove2);
            TextViewBindingAdapter.setText(this.structureTextView3, structureAndBiHua3);
            ViewUtils.setViewVisible(this.structureTextView3, structureSizeAbove3);
            // Each nested binding is only handed its value here; its own views change when
            // executeBindingsOn runs below.
            this.biHuaContentBinding.setAnalysisBean(biHuaContent);
            ViewExtKt.setBackgroundRes(this.shapeImageView0, shapeBg0);
            ViewExtKt.setBackgroundRes(this.shapeImageView1, shapeBg1);
            ViewExtKt.setBackgroundRes(this.shapeImageView2, shapeBg2);
            // Image visibility follows the character list instead, so structure texts and shape
            // images can differ when the two lists have different sizes.
            ViewUtils.setViewVisible(this.shapeImageView2, characterSizeAbove2);
            ViewExtKt.setBackgroundRes(this.shapeImageView3, shapeBg3);
            ViewUtils.setViewVisible(this.shapeImageView3, characterSizeAbove3);
            this.jianYiContentBinding.setContent(jianYiContent);
            this.titleBinding.setTitle(title);
            this.ziXingContentBinding.setAnalysisBean(ziXingContent);
            this.analyzeContentBinding.setDecBean(analyzeContent);
            TextViewBindingAdapter.setText(this.characterTextView3, character3);
            TextViewBindingAdapter.setText(this.characterTextView0, character0);
            TextViewBindingAdapter.setText(this.characterTextView1, character1);
            TextViewBindingAdapter.setText(this.characterTextView2, character2);
        }
        // Runs each nested binding's pending work right after its value was handed over, so the
        // whole layout is consistent at the end of this pass. This runs even when none of this
        // binding's own bits was set.
        executeBindingsOn(titleBinding);
        executeBindingsOn(ziXingContentBinding);
        executeBindingsOn(biHuaContentBinding);
        executeBindingsOn(jianYiContentBinding);
        executeBindingsOn(analyzeContentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // After checking its own bits, the binding asks each nested binding in turn; any pending
        // one means the tree still needs a pass.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        if (ziXingContentBinding.hasPendingBindings()) {
            return true;
        }
        if (biHuaContentBinding.hasPendingBindings()) {
            return true;
        }
        if (jianYiContentBinding.hasPendingBindings()) {
            return true;
        }
        if (analyzeContentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        // Assigning 0x20 replaces any pending bits but still passes the 0x30 mask. Each nested
        // binding is then invalidated as well, so it redraws fully.
        titleBinding.invalidateAll();
        ziXingContentBinding.invalidateAll();
        biHuaContentBinding.invalidateAll();
        jianYiContentBinding.invalidateAll();
        analyzeContentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object object, int fieldId) {
        // Slot i maps to bit 1 << i: 0 is jianYi, 1 is biHua, 2 is title and 3 is ziXing. Other
        // slots report no change.
        switch (i) {
            case 0:
                return onChangeJianYiContentBinding((TemperamentSuggestBinding) object, fieldId);
            case 1:
                return onChangeBiHuaContentBinding((NameCommonTitleStringBinding) object, fieldId);
            case 2:
                return onChangeTitleBinding((TitleLineBindingBase) object, fieldId);
            case 3:
                return onChangeZiXingContentBinding((NameCommonTitleStringBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeJianYiContentBinding(TemperamentSuggestBinding jianYiContentBinding, int fieldId) {
        // A property id of 0 counts as a change and returns true; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBiHuaContentBinding(NameCommonTitleStringBinding biHuaContentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleBinding(TitleLineBindingBase titleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeZiXingContentBinding(NameCommonTitleStringBinding ziXingContentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Id 6 is the only variable accepted; other ids return false without touching state.
        if (6 == variableId) {
            setContentBean((ZiXingJieGouContentBean) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to all five nested bindings so any LiveData they observe follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
        this.ziXingContentBinding.setLifecycleOwner(lifecycleOwner);
        this.biHuaContentBinding.setLifecycleOwner(lifecycleOwner);
        this.jianYiContentBinding.setLifecycleOwner(lifecycleOwner);
        this.analyzeContentBinding.setLifecycleOwner(lifecycleOwner);
    }

    public void setContentBean(ZiXingJieGouContentBean contentBean) {
        this.contentBean = contentBean;
        synchronized (this) {
            // Bit 0x10 passes the 0x30 mask, so the next pass rereads every field of the new bean,
            // even when that bean is null.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}
