/*
 * Binds a SyllableZuHeContentBean. Its title goes to resultView, the syllable strings of its dec
 * go to four HTML text views, the first four faYin entries go to four plain text views, and its
 * analyze and suggestion contents go to two included bindings. setSyllableZuHeContent sets bit 0x4
 * and invalidateAll sets 0x8, and executeBindings does its work when either bit is set. During a
 * pass it adds branch bits 0x10 to 0x800 to its local copy of the flags, recording whether
 * syllable and faYin have more than two or three entries, and fetches items 2 and 3 only on those
 * branches. A third or fourth slot whose list is too short gets "" and is hidden.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import app.core.databinding.ViewUtils;
import app.name.view.ViewExtKt;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.NameCommonTitleListDecAnalysisBean;
import oms.mmc.liba_name.bean.SyllableDecBean;
import oms.mmc.liba_name.bean.SyllableZuHeContentBean;

public class SyllableZuHeBindingImpl extends SyllableZuHeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 16 slots, and the two includes under the root take slots 10 (analysis layout)
        // and 11 (suggest layout).
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0
                , new String[] {"name_temperament_analysis_layout", "name_temperament_suggest_layout"}
                , new int[] {10, 11}
                , new int[] {R.layout.name_temperament_analysis_layout,
                R.layout.name_temperament_suggest_layout});
        // The id-only background, cap line, baseline and bottom views take slots 12 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Name_temperament_syllable_bg, 12);
        sViewsWithIds.put(R.id.Name_syllable_cap_line, 13);
        sViewsWithIds.put(R.id.Name_syllable_baseline, 14);
        sViewsWithIds.put(R.id.Name_bottom, 15);
    }

    public final ConstraintLayout root;

    /**
     * 0x1 marks the suggest include changed, 0x2 the analyze include, 0x4 a new content bean and
     * 0x8 invalidateAll. Bits 0x10 to 0x800 are set only on executeBindings' local copy and are
     * never stored here.
     */
    public long mDirtyFlags = -1L;


    public SyllableZuHeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SyllableZuHeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two local field ids handled in onFieldChange. The casts must follow
        // the base constructor's parameter order.
        super(bindingComponent, root, 2
        , (View) bindings[15]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (View) bindings[14]
        , (View) bindings[13]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[12]
        , (NameCommonTitleBinding) bindings[10]
        , (TemperamentSuggestBinding) bindings[11]
        );
        this.headerView.setTag(null);
        this.shengMuView.setTag(null);
        this.yunMuView.setTag(null);
        this.yinDiaoView.setTag(null);
        this.toneView.setTag(null);
        this.lengthView.setTag(null);
        this.strokeView.setTag(null);
        this.summaryView.setTag(null);
        this.resultView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (yinDiaoLayout.hasPendingBindings()) {
            return true;
        }
        if (yunMuLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the invalidate bit, inside the 0xc mask, so a forced rebind re-reads the
            // content.
            mDirtyFlags = 8;
        }
        yinDiaoLayout.invalidateAll();
        yunMuLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setSyllableZuHeContent((SyllableZuHeContentBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSyllableZuHeContent(SyllableZuHeContentBean SyllableZuHeContent) {
        this.syllableZuHeContent = SyllableZuHeContent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings()  {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under the lock lets a content change that arrives mid-pass set
            // fresh bits and trigger another pass.
            this.mDirtyFlags = 0;
        }
        SyllableZuHeContentBean syllableZuHeContent = this.syllableZuHeContent;
        String title = null;
        SyllableDecBean dec = null;
        NameCommonTitleListDecAnalysisBean jianYiContent = null;
        NameCommonTitleListDecAnalysisBean analyzeContent = null;
        List<String> faYin = null;
        List<List<String>> syllable = null;
        String syllableString0 = null;
        String syllableString1 = null;
        String faYin0 = null;
        String faYin1 = null;
        int syllableSize = 0;
        int faYinSize = 0;
        boolean syllableOverTwo = false;
        boolean syllableOverThree = false;
        boolean faYinOverTwo = false;
        boolean faYinOverThree = false;

        if ((dirtyFlags & 0xcL) != 0) {

                if (syllableZuHeContent != null) {
                    // read syllableZuHeContent.dec
                    dec = syllableZuHeContent.getDec();
                    // read syllableZuHeContent.title
                    title = syllableZuHeContent.getTitle();
                }


                if (dec != null) {
                    // read syllableZuHeContent.dec.jianYiContent
                    jianYiContent = dec.getJianYiContent();
                    // read syllableZuHeContent.dec.syllable
                    syllable = dec.getSyllable();
                    // read syllableZuHeContent.dec.getSyllableString(0)
                    syllableString0 = dec.getSyllableString(0);
                    // read syllableZuHeContent.dec.analyzeContent
                    analyzeContent = dec.getAnalyzeContent();
                    // read syllableZuHeContent.dec.faYin
                    faYin = dec.getFaYin();
                    // read syllableZuHeContent.dec.getSyllableString(1)
                    syllableString1 = dec.getSyllableString(1);
                }


                // A null syllable list keeps the size at 0, so both over-two and over-three are
                // false and both extra syllable views end up hidden.
                if (syllable != null) {
                    // read syllableZuHeContent.dec.syllable.size()
                    syllableSize = syllable.size();
                }


                // getFromList returns null past the end of the list, so a one-entry faYin list
                // leaves faYin1 null and lengthView is given null text.
                if (faYin != null) {
                    // read faYin[1]
                    faYin1 = ViewDataBinding.getFromList(faYin, 1);
                    // read syllableZuHeContent.dec.faYin.size()
                    faYinSize = faYin.size();
                    // read faYin[0]
                    faYin0 = ViewDataBinding.getFromList(faYin, 0);
                }
                // read syllableZuHeContent.dec.syllable.size() > 3
                syllableOverThree = (syllableSize) > (3);
                // read syllableZuHeContent.dec.syllable.size() > 2
                syllableOverTwo = (syllableSize) > (2);
                // read syllableZuHeContent.dec.faYin.size() > 2
                faYinOverTwo = (faYinSize) > (2);
                // read syllableZuHeContent.dec.faYin.size() > 3
                faYinOverThree = (faYinSize) > (3);
                // Exactly one bit of each pair is set, based on the size tests above. For a
                // syllable list of size 3, over-two sets 0x20 and over-three sets 0x400, so
                // getSyllableString(2) is read below and getSyllableString(3) is not.
                if((dirtyFlags & 0xcL) != 0) {
                    if(syllableOverThree) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(syllableOverTwo) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(faYinOverTwo) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(faYinOverThree) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }

        // read syllableZuHeContent.dec.getSyllableString(2)
        String syllableString2 = ((dirtyFlags & 0x20L) != 0 && dec != null) ? dec.getSyllableString(2) : null;
        // read syllableZuHeContent.dec.getSyllableString(3)
        String syllableString3 = ((dirtyFlags & 0x800L) != 0 && dec != null) ? dec.getSyllableString(3) : null;
        // read faYin[3]
        String faYin3 = ((dirtyFlags & 0x80L) != 0 && faYin != null) ? ViewDataBinding.getFromList(faYin, 3) : null;
        // read faYin[2]
        String faYin2 = ((dirtyFlags & 0x200L) != 0 && faYin != null) ? ViewDataBinding.getFromList(faYin, 2) : null;

        String syllableText2 = null;
        String syllableText3 = null;
        String faYinText2 = null;
        String faYinText3 = null;
        // For a list that is too short, the text becomes "" rather than a fetched item. For
        // example, with three faYin entries, faYin2 is read and shown in strokeView, while
        // summaryView gets "" and is hidden.
        if ((dirtyFlags & 0xcL) != 0) {

                // read !syllableOverTwo ? "" : syllableString2
                syllableText2 = (!syllableOverTwo) ? ("") : (syllableString2);
                // read !faYinOverThree ? "" : faYin3
                faYinText3 = (!faYinOverThree) ? ("") : (faYin3);
                // read !faYinOverTwo ? "" : faYin2
                faYinText2 = (!faYinOverTwo) ? ("") : (faYin2);
                // read !syllableOverThree ? "" : syllableString3
                syllableText3 = (!syllableOverThree) ? ("") : (syllableString3);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Syllable strings go through ViewExtKt.setHtmlText, while faYin entries and the title
            // use the plain TextViewBindingAdapter. Each optional view's visibility follows the
            // same over-two or over-three flag that chose its text.
            ViewExtKt.setHtmlText(this.headerView, syllableString0);
            ViewExtKt.setHtmlText(this.shengMuView, syllableString1);
            ViewExtKt.setHtmlText(this.yunMuView, syllableText2);
            ViewUtils.setViewVisible(this.yunMuView, syllableOverTwo);
            ViewExtKt.setHtmlText(this.yinDiaoView, syllableText3);
            ViewUtils.setViewVisible(this.yinDiaoView, syllableOverThree);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toneView, faYin0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lengthView, faYin1);
            ViewUtils.setViewVisible(this.strokeView, faYinOverTwo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.strokeView, faYinText2);
            ViewUtils.setViewVisible(this.summaryView, faYinOverThree);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, faYinText3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultView, title);
            // The analyze content goes to the NameCommonTitleBinding include and the suggestion
            // content to the TemperamentSuggestBinding include. The executeBindingsOn calls below
            // then run their passes.
            this.yinDiaoLayout.setNameCommonTitle(analyzeContent);
            this.yunMuLayout.setContent(jianYiContent);
        }
        executeBindingsOn(this.yinDiaoLayout);
        executeBindingsOn(this.yunMuLayout);
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the suggest include (bit 0x1) and 1 is the analyze include (bit 0x2).
        // Only fieldId 0 counts, and these bits lie outside 0xc, so they do not re-read the
        // content.
        switch (localFieldId) {
            case 0 :
                return onFieldChangeContentBinding((TemperamentSuggestBinding) object, fieldId);
            case 1 :
                return onFieldChangeYinDiaoLayoutBinding((NameCommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeContentBinding(TemperamentSuggestBinding ContentBinding, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onFieldChangeYinDiaoLayoutBinding(NameCommonTitleBinding YinDiaoLayoutBinding, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to both includes so that whatever they observe follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        yinDiaoLayout.setLifecycleOwner(lifecycleOwner);
        yunMuLayout.setLifecycleOwner(lifecycleOwner);
    }

}
