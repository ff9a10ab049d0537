/*
 * Binds a YinDiaoZuHeContentBean to a tone-analysis layout. setContent stores the bean, marks it
 * dirty and requests a rebind. executeBindings then reads the title and the bean's dec part, takes
 * up to four entries from its tone and yinDiao lists, picks pictures by index, and uses each
 * list's size to decide whether the third and fourth slots get text and a true visibility flag.
 * The analysis and suggestion beans from dec go to the two included bindings, whose own pending
 * work runs at the end of each pass. Dirty bits are guarded by synchronizing on this.
 */
package app.name.databinding;

import android.graphics.drawable.Drawable;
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.NameCommonTitleListDecAnalysisBean;
import oms.mmc.liba_name.bean.YinDiaoDecBean;
import oms.mmc.liba_name.bean.YinDiaoZuHeContentBean;

public class TemperamentAnalysisFullBinding extends TemperamentAnalysisBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 means the suggestion binding changed, 0x2 the analysis binding changed, 0x4 the
     * content was set and 0x8 everything was invalidated. Bits 0x10 to 0x8000 are only ever set on
     * the local copy inside executeBindings. The start value -1 is replaced by 0x8 in the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;
    /**
     * Held here rather than in the base class. These four views come from slots 3, 5, 7 and 9 and
     * show the yinDiao entries.
     */
    public final AppCompatTextView yinDiaoText1;
    public final AppCompatTextView yinDiaoText2;
    public final AppCompatTextView yinDiaoText3;
    public final AppCompatTextView yinDiaoText4;
    public final ConstraintLayout root;
    static {
        // 23 binding slots: the root in slot 0 includes the analysis layout in slot 16 and the
        // suggestion layout in slot 17. Five views are found only by id, in slots 18 to 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"name_temperament_analysis_layout", "name_temperament_suggest_layout"}, new int[]{16, 17}, new int[]{R.layout.name_temperament_analysis_layout, R.layout.name_temperament_suggest_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Name_temperament_yindiao_bg, 18);
        sViewsWithIds.put(R.id.Name_yindiao_bg, 19);
        sViewsWithIds.put(R.id.Name_yindiao_Scale_bg, 20);
        sViewsWithIds.put(R.id.Name_yindiao_line1, 21);
        sViewsWithIds.put(R.id.Name_bottom, 22);
    }
    public TemperamentAnalysisFullBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private TemperamentAnalysisFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 means the suggestion binding is observed as field 0 and the
        // analysis binding as field 1, matching onFieldChange. The casts follow the base
        // constructor's parameter order: slots 10 and 11 are the pictures, 13 and 15 the scales,
        // and 12 and 14 the lines.
        super(bindingComponent, root, 2
            , (View) bindings[22]
            , (AppCompatTextView) bindings[18]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[15]
            , (NameCommonTitleBinding) bindings[16]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[21]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[20]
            , (TemperamentSuggestBinding) bindings[17]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[8]
        );
        // Clears the tags that mapBindings used to find the bound views.
        this.titleView.setTag(null);
        this.yinDiaoPic1.setTag(null);
        this.yinDiaoPic2.setTag(null);
        this.scale1.setTag(null);
        this.scale2.setTag(null);
        this.line1.setTag(null);
        this.line2.setTag(null);
        this.tone1Text.setTag(null);
        this.tone2Text.setTag(null);
        this.tone3Text.setTag(null);
        this.tone4Text.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.yinDiaoText1 = (AppCompatTextView) bindings[3];
        this.yinDiaoText1.setTag(null);
        this.yinDiaoText2 = (AppCompatTextView) bindings[5];
        this.yinDiaoText2.setTag(null);
        this.yinDiaoText3 = (AppCompatTextView) bindings[7];
        this.yinDiaoText3.setTag(null);
        this.yinDiaoText4 = (AppCompatTextView) bindings[9];
        this.yinDiaoText4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so bits set by a concurrent setContent
        // start another pass rather than being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YinDiaoZuHeContentBean content = this.mContent;
        YinDiaoDecBean contentDec = null;
        String contentTitle = null;
        NameCommonTitleListDecAnalysisBean contentSuggest = null;
        NameCommonTitleListDecAnalysisBean contentAnalysis = null;
        List<String> contentTone = null;
        List<String> contentYinDiao = null;
        List<Integer> contentLevel = null;
        Drawable yinDiaoPicRes0 = null;
        Drawable yinDiaoPicRes1 = null;
        String tone0 = null;
        String tone1 = null;
        String yinDiao0 = null;
        String yinDiao1 = null;
        int toneSize = 0;
        int yinDiaoSize = 0;
        int levelSize = 0;
        boolean toneSizeGT2 = false;
        boolean toneSizeGT3 = false;
        boolean yinDiaoSizeGT2 = false;
        boolean yinDiaoSizeGT3 = false;
        boolean levelSizeGT2 = false;
        boolean levelSizeGT3 = false;

        // The mask 0xc means the content was set (0x4) or everything was invalidated (0x8).
        // Changes reported only by the included bindings skip everything up to executeBindingsOn.
        if ((dirtyFlags & 0xcL) != 0) {
            if (content != null) {
                // read content.dec
                contentDec = content.getDec();
                // read content.title
                contentTitle = content.getTitle();
            }
            // A null content or null dec leaves every list null and every size 0, so all six size
            // flags end up false.
            if (contentDec != null) {
                contentSuggest = contentDec.getJianYiContent();
                contentTone = contentDec.getTone();
                contentAnalysis = contentDec.getAnalyzeContent();
                contentYinDiao = contentDec.getYinDiao();
                // Pictures 0 and 1 are read whatever the level list's size. Pictures 2 and 3 are
                // read below only when the level list is long enough.
                yinDiaoPicRes0 = contentDec.getYinDiaoPicRes(0);
                contentLevel = contentDec.getLevel();
                yinDiaoPicRes1 = contentDec.getYinDiaoPicRes(1);
            }
            if (contentTone != null) {
                tone0 = getFromList(contentTone, 0);
                tone1 = getFromList(contentTone, 1);
                toneSize = contentTone.size();
            }
            if (contentYinDiao != null) {
                yinDiao0 = getFromList(contentYinDiao, 0);
                yinDiaoSize = contentYinDiao.size();
                yinDiao1 = getFromList(contentYinDiao, 1);
            }
            if (contentLevel != null) {
                levelSize = contentLevel.size();
            }
            // Each flag says whether a list has a third entry (>2) or a fourth (>3). For example,
            // a tone list of four entries makes both tone flags true, while three entries make
            // only toneSizeGT2 true.
            toneSizeGT2 = toneSize > 2;
            toneSizeGT3 = toneSize > 3;
            yinDiaoSizeGT3 = yinDiaoSize > 3;
            yinDiaoSizeGT2 = yinDiaoSize > 2;
            levelSizeGT3 = levelSize > 3;
            levelSizeGT2 = levelSize > 2;

            // flag which of the optional third and fourth entries have to be read
            dirtyFlags |= toneSizeGT2 ? 0x20L : 0x10L;
            dirtyFlags |= toneSizeGT3 ? 0x2000L : 0x1000L;
            dirtyFlags |= yinDiaoSizeGT3 ? 0x200L : 0x100L;
            dirtyFlags |= yinDiaoSizeGT2 ? 0x80L : 0x40L;
            dirtyFlags |= levelSizeGT3 ? 0x800L : 0x400L;
            dirtyFlags |= levelSizeGT2 ? 0x8000L : 0x4000L;
        }

        // Each of the following blocks reads an optional entry only when its bit was chosen above:
        // 0x20 for tone 2, 0x2000 for tone 3, 0x80 for yinDiao 2, 0x200 for yinDiao 3, 0x8000 for
        // picture 2 and 0x800 for picture 3. The opposite bits lead to no read.
        String tone3 = null;
        if ((dirtyFlags & 0x2000L) != 0) {
            if (contentTone != null) {
                tone3 = getFromList(contentTone, 3);
            }
        }
        String yinDiao3 = null;
        if ((dirtyFlags & 0x200L) != 0) {
            if (contentYinDiao != null) {
                yinDiao3 = getFromList(contentYinDiao, 3);
            }
        }
        Drawable yinDiaoPicRes3 = null;
        if ((dirtyFlags & 0x800L) != 0) {
            if (contentDec != null) {
                yinDiaoPicRes3 = contentDec.getYinDiaoPicRes(3);
            }
        }
        String tone2 = null;
        if ((dirtyFlags & 0x20L) != 0) {
            if (contentTone != null) {
                tone2 = getFromList(contentTone, 2);
            }
        }
        Drawable yinDiaoPicRes2 = null;
        if ((dirtyFlags & 0x8000L) != 0) {
            if (contentDec != null) {
                yinDiaoPicRes2 = contentDec.getYinDiaoPicRes(2);
            }
        }
        String yinDiao2 = null;
        if ((dirtyFlags & 0x80L) != 0) {
            if (contentYinDiao != null) {
                yinDiao2 = getFromList(contentYinDiao, 2);
            }
        }

        // When the content was refreshed, a missing third or fourth text entry becomes "" rather
        // than null, and a missing picture becomes null. For example, with a yinDiao list of three
        // entries, yinDiao2 is entry 2 and yinDiao3 is "".
        Drawable scale2Background;
        if ((dirtyFlags & 0xcL) != 0) {
            if (!toneSizeGT2) {
                tone2 = "";
            }
            if (!yinDiaoSizeGT2) {
                yinDiao2 = "";
            }
            if (!yinDiaoSizeGT3) {
                yinDiao3 = "";
            }
            // scale2 gets picture 3 only when the level list has a fourth entry; otherwise it gets
            // null.
            scale2Background = levelSizeGT3 ? yinDiaoPicRes3 : null;
            if (!toneSizeGT3) {
                tone3 = "";
            }
            if (!levelSizeGT2) {
                yinDiaoPicRes2 = null;
            }
        } else {
            // Without 0x4 or 0x8 the view block below is skipped, so these nulls are never
            // applied.
            tone3 = null;
            scale2Background = null;
            yinDiao2 = null;
            yinDiaoPicRes2 = null;
            tone2 = null;
            yinDiao3 = null;
        }

        // The tone and yinDiao lists drive their own third and fourth text views, while the level
        // list alone drives scale1, scale2, line1 and line2 together. For example, a level list of
        // three entries passes true for scale1 and line1, sets scale1 to picture 2, and passes
        // false for scale2 and line2.
        if ((dirtyFlags & 0xcL) != 0) {
            this.yinDiaoPic1.setBackground(yinDiaoPicRes0);
            this.yinDiaoPic2.setBackground(yinDiaoPicRes1);
            ViewUtils.setViewVisible(this.scale1, levelSizeGT2);
            this.scale1.setBackground(yinDiaoPicRes2);
            ViewUtils.setViewVisible(this.scale2, levelSizeGT3);
            this.scale2.setBackground(scale2Background);
            // The included bindings receive their beans here, and the executeBindingsOn calls
            // after this block flush them.
            this.analysisLayout.setNameCommonTitle(contentAnalysis);
            ViewUtils.setViewVisible(this.line1, levelSizeGT2);
            ViewUtils.setViewVisible(this.line2, levelSizeGT3);
            this.suggestLayout.setContent(contentSuggest);
            TextViewBindingAdapter.setText(this.titleView, contentTitle);
            TextViewBindingAdapter.setText(this.tone1Text, tone0);
            TextViewBindingAdapter.setText(this.tone2Text, tone1);
            ViewUtils.setViewVisible(this.tone3Text, toneSizeGT2);
            TextViewBindingAdapter.setText(this.tone3Text, tone2);
            ViewUtils.setViewVisible(this.tone4Text, toneSizeGT3);
            TextViewBindingAdapter.setText(this.tone4Text, tone3);
            TextViewBindingAdapter.setText(this.yinDiaoText1, yinDiao0);
            TextViewBindingAdapter.setText(this.yinDiaoText2, yinDiao1);
            ViewUtils.setViewVisible(this.yinDiaoText3, yinDiaoSizeGT2);
            TextViewBindingAdapter.setText(this.yinDiaoText3, yinDiao2);
            ViewUtils.setViewVisible(this.yinDiaoText4, yinDiaoSizeGT3);
            TextViewBindingAdapter.setText(this.yinDiaoText4, yinDiao3);
        }
        // Runs on every pass, even when only an included binding reported a change, so the
        // included bindings' pending work runs together with this one.
        executeBindingsOn(this.analysisLayout);
        executeBindingsOn(this.suggestLayout);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (analysisLayout.hasPendingBindings()) {
            return true;
        }
        if (suggestLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Setting only 0x8 makes the next pass refresh everything as if the content had been set. Both
     * included bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        analysisLayout.invalidateAll();
        suggestLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Local field 0 is the suggestion binding and field 1 the analysis binding. A fieldId of 0
     * from either one marks bit 0x1 or 0x2, which makes this binding pending without any specific
     * view update.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSuggestLayout((TemperamentSuggestBinding) object, fieldId);
            case 1 :
                return onChangeAnalysisLayout((NameCommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSuggestLayout(TemperamentSuggestBinding SuggestLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnalysisLayout(NameCommonTitleBinding AnalysisLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        analysisLayout.setLifecycleOwner(lifecycleOwner);
        suggestLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Variable id 6 is the content. Other ids are not set and return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setContent((YinDiaoZuHeContentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns mContent before marking 0x4 so the next executeBindings reads the new bean, then
     * notifies property 6 and requests a rebind.
     */
    @Override
    public void setContent(YinDiaoZuHeContentBean Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}
