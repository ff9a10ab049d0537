/*
 * Binds a YinLvContentBean to a screen built from five included layouts inside a ConstraintLayout.
 * The whole bean goes to yinLvLayout, and four parts of its dec go to shengMuLayout, yunMuLayout,
 * yinDiaoLayout and analyzeSummaryView. mDirtyFlags packs one bit per tracked child (0x1 to 0x8),
 * one bit for the bean (0x10) and one for a full invalidation (0x20). invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each walk the same five children. As a
 * result, the children are invalidated, checked, given the owner and rebound together with this
 * binding.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.R;

public class NameAnalysisTemperamentBinding extends YinLvAnalysisBinding  {

    /**
     * Describes the five layouts included under root slot 0. Slots 1 to 5 receive the title,
     * yindiao, syllable, syllable and summary layouts, in that order. The syllable layout appears
     * twice, at slots 3 and 4, which become shengMuLayout and yunMuLayout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"name_analysis_temperament_title_layout", "name_analysis_temperament_yindiao_layout", "name_analysis_temperament_syllable_layout", "name_analysis_temperament_syllable_layout", "name_analysis_summary_analyze"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.name_analysis_temperament_title_layout, R.layout.name_analysis_temperament_yindiao_layout,
                R.layout.name_analysis_temperament_syllable_layout, R.layout.name_analysis_temperament_syllable_layout,
                R.layout.name_analysis_summary_analyze});
        // No views are mapped by id alone: every slot is either the root or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Held here rather than in the base class. It is registered as a contained binding, so it is
     * rebound together with this binding.
     */
    @NonNull
    public final app.name.databinding.TitleDecBindingBase analyzeSummaryView;

    public NameAnalysisTemperamentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots: the root, plus the five includes described by sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NameAnalysisTemperamentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local fields, which matches the child cases 0 to 3 in
        // onFieldChange. Slots 3, 1, 2 and 4 are passed in the base order shengMuLayout,
        // yinLvLayout, yinDiaoLayout, yunMuLayout.
        super(bindingComponent, root, 4
            , (app.name.databinding.SyllableZuHeBinding) bindings[3]
            , (app.name.databinding.YinLvContentBinding) bindings[1]
            , (app.name.databinding.TemperamentAnalysisBinding) bindings[2]
            , (app.name.databinding.SyllableZuHeBinding) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.analyzeSummaryView = (app.name.databinding.TitleDecBindingBase) bindings[5];
        setContainedBinding(this.analyzeSummaryView);;
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x20, which falls inside the 0x30 mask, so the next pass pushes data into every
     * child. Each child is also invalidated so that its own views are rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        yinLvLayout.invalidateAll();
        yinDiaoLayout.invalidateAll();
        shengMuLayout.invalidateAll();
        yunMuLayout.invalidateAll();
        analyzeSummaryView.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any of the five children has dirty bits, so a caller waiting for
     * pending bindings also waits for the includes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (yinLvLayout.hasPendingBindings()) {
            return true;
        }
        if (yinDiaoLayout.hasPendingBindings()) {
            return true;
        }
        if (shengMuLayout.hasPendingBindings()) {
            return true;
        }
        if (yunMuLayout.hasPendingBindings()) {
            return true;
        }
        if (analyzeSummaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only id 6, with a YinLvContentBean or null. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setYinLvContent((oms.mmc.liba_name.bean.YinLvContentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x10 under the lock, notifies property 6 and schedules a rebind. That rebind pushes
     * data into every child again.
     */
    public void setYinLvContent(@Nullable oms.mmc.liba_name.bean.YinLvContentBean YinLvContent) {
        this.mYinLvContent = YinLvContent;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Passes the owner on to all five includes, so they observe the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.yinLvLayout.setLifecycleOwner(lifecycleOwner);
        this.yinDiaoLayout.setLifecycleOwner(lifecycleOwner);
        this.shengMuLayout.setLifecycleOwner(lifecycleOwner);
        this.yunMuLayout.setLifecycleOwner(lifecycleOwner);
        this.analyzeSummaryView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 to 3 map to the included bindings. Each handler sets only its own bit, and
     * only when the child reports field id 0. Any other id or field returns false, meaning nothing
     * changed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShengMuLayout((app.name.databinding.SyllableZuHeBinding) object, fieldId);
            case 1 :
                return onChangeYinLvLayout((app.name.databinding.YinLvContentBinding) object, fieldId);
            case 2 :
                return onChangeYunMuLayout((app.name.databinding.SyllableZuHeBinding) object, fieldId);
            case 3 :
                return onChangeYinDiaoLayout((app.name.databinding.TemperamentAnalysisBinding) object, fieldId);
        }
        return false;
    }
    /**
     * The child bits 0x1 to 0x8 lie outside the 0x30 mask, so a change reported by a child alone
     * pushes no new data. The next pass still runs executeBindingsOn for all five children.
     */
    private boolean onChangeShengMuLayout(app.name.databinding.SyllableZuHeBinding ShengMuLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYinLvLayout(app.name.databinding.YinLvContentBinding YinLvLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYunMuLayout(app.name.databinding.SyllableZuHeBinding YunMuLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYinDiaoLayout(app.name.databinding.TemperamentAnalysisBinding YinDiaoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.liba_name.bean.YinDiaoZuHeContentBean yinLvContentDecYinDiaoZuHeContent = null;
        oms.mmc.liba_name.bean.SyllableZuHeContentBean yinLvContentDecYunMuZuHeContent = null;
        oms.mmc.liba_name.bean.YinLvContentBean yinLvContent = mYinLvContent;
        oms.mmc.liba_name.bean.YinLvJieXiBean yinLvContentDec = null;
        oms.mmc.liba_name.bean.SyllableZuHeContentBean yinLvContentDecShengMuZuHeContent = null;
        oms.mmc.liba_name.bean.NameCommonTitleStringDecAnalysisBean yinLvContentDecAnalyzeContent = null;

        // The reads form a null-safe chain: a null bean or a null dec leaves all four parts null,
        // and they are then passed on as null. For example, a bean whose dec is null still reaches
        // yinLvLayout, while the other four children receive null.
        if ((dirtyFlags & 0x30L) != 0) {



                if (yinLvContent != null) {
                    // read yinLvContent.dec
                    yinLvContentDec = yinLvContent.getDec();
                }
                if (yinLvContentDec != null) {
                    // read yinLvContent.dec.shengMuZuHeContent
                    yinLvContentDecShengMuZuHeContent = yinLvContentDec.getShengMuZuHeContent();
                    // read yinLvContent.dec.yunMuZuHeContent
                    yinLvContentDecYunMuZuHeContent = yinLvContentDec.getYunMuZuHeContent();
                    // read yinLvContent.dec.analyzeContent
                    yinLvContentDecAnalyzeContent = yinLvContentDec.getAnalyzeContent();
                    // read yinLvContent.dec.yinDiaoZuHeContent
                    yinLvContentDecYinDiaoZuHeContent = yinLvContentDec.getYinDiaoZuHeContent();
                }
        }
        // Data are pushed only for the bean bit 0x10 or a full refresh 0x20. For example, the flag
        // 0x4 from yunMuLayout gives 0x4 & 0x30 = 0, so this block is skipped.
        if ((dirtyFlags & 0x30L) != 0) {

            this.shengMuLayout.setSyllableZuHeContent(yinLvContentDecShengMuZuHeContent);
            this.yinLvLayout.setYinLv(yinLvContent);
            this.yinDiaoLayout.setContent(yinLvContentDecYinDiaoZuHeContent);
            this.yunMuLayout.setSyllableZuHeContent(yinLvContentDecYunMuZuHeContent);
            this.analyzeSummaryView.setDecBean(yinLvContentDecAnalyzeContent);
        }
        // Runs each child's pending bindings right after the setters above, so the children
        // refresh in this same pass. These calls run whatever the flags were.
        executeBindingsOn(yinLvLayout);
        executeBindingsOn(yinDiaoLayout);
        executeBindingsOn(shengMuLayout);
        executeBindingsOn(yunMuLayout);
        executeBindingsOn(analyzeSummaryView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shengMuLayout
        flag 1 (0x2L): yinLvLayout
        flag 2 (0x4L): yunMuLayout
        flag 3 (0x8L): yinDiaoLayout
        flag 4 (0x10L): yinLvContent
        flag 5 (0x20L): null
    flag mapping end*/
}
