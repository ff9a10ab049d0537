/*
 * Binds a NameListItemInfoBean to a list row that has an overall score line and three sub-score
 * lines. Setting variable 9 stores the bean, sets bit 0x1 and schedules a rebind; invalidateAll
 * sets 0x2 instead. executeBindings reads the bean's four NameScoreBean objects and formats each
 * one's dec into the name_list_item_score_tip string, taken from the application context's
 * resources. It writes the results into nameText and the three score views. The views found only
 * by id are handed to the base class and receive no data here.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.liba_base.BaseApplication;
import oms.mmc.liba_name.R;

public class NameListItemBinding extends ListItemBindingBase  {

    /**
     * The views found only by id take slots 5 to 8 of the 9-slot array. The root sits in slot 0,
     * and slots 1 to 4 hold the text views that receive score lines.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.NameListItem_ivCollectFlag, 5);
        sViewsWithIds.put(R.id.NameListItem_nameView, 6);
        sViewsWithIds.put(R.id.NameListItem_llScore, 7);
        sViewsWithIds.put(R.id.NameListItem_ivGo, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This field and the two below it come from slots 1, 2 and 3. Each shows one sub-score line
     * built from the dec of the matching NameScoreBean.
     */
    @NonNull
    public final android.widget.TextView yinLvScoreView;
    @NonNull
    public final android.widget.TextView jieGouScoreView;
    @NonNull
    public final android.widget.TextView wuXingScoreView;

    public NameListItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots hold the root, four bound text views and four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private NameListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (oms.mmc.liba_name.view.NameAnalysisTopNameView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // nameText is a base-class field; here it shows the overall score line.
        this.nameText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.yinLvScoreView = (android.widget.TextView) bindings[1];
        this.yinLvScoreView.setTag(null);
        this.jieGouScoreView = (android.widget.TextView) bindings[2];
        this.jieGouScoreView.setTag(null);
        this.wuXingScoreView = (android.widget.TextView) bindings[3];
        this.wuXingScoreView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The full-refresh bit 0x2 falls inside the 0x3 mask, so every text is rebuilt.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 9. The value is cast to NameListItemInfoBean, so any other type throws
     * ClassCastException. The bean is stored, bit 0x1 is set, property 9 is notified and a rebind
     * is scheduled, all inline, since there is no separate setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            this.mListItemInfo = (oms.mmc.liba_name.bean.NameListItemInfoBean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No observable fields are tracked, so this never marks the binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are taken and cleared under the lock; any bit set after the clear waits for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wuXingScoreItemDecAppSharedPreferencesContextResourcesGetStringR1530254406 = null;
        java.lang.String yinLvScoreItemDecAppSharedPreferencesContextResourcesGetStringR1530254406 = null;
        java.lang.String scoreItemDecAppSharedPreferencesContextResourcesGetStringR1530254406 = null;
        java.lang.String jieGouScoreItemDec = null;
        oms.mmc.liba_name.bean.NameScoreBean wuXingScoreItem = null;
        oms.mmc.liba_name.bean.NameScoreBean scoreItem = null;
        java.lang.String jieGouScoreItemDecAppSharedPreferencesContextResourcesGetStringR1530254406 = null;
        oms.mmc.liba_name.bean.NameScoreBean jieGouScoreItem = null;
        oms.mmc.liba_name.bean.NameScoreBean yinLvScoreItem = null;
        java.lang.String yinLvScoreItemDec = null;
        oms.mmc.liba_name.bean.NameListItemInfoBean listItemInfo = mListItemInfo;
        java.lang.String scoreItemDec = null;
        java.lang.String wuXingScoreItemDec = null;

        // Runs for either the bean bit 0x1 or the full-refresh bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all four score beans null, and a null score bean leaves its
                // dec null.
                if (listItemInfo != null) {
                    // read listItemInfo.scoreContent
                    scoreItem = listItemInfo.getScoreContent();
                    // read listItemInfo.jieGouScoreContent
                    jieGouScoreItem = listItemInfo.getJieGouScoreContent();
                    // read listItemInfo.wuXingScoreContent
                    wuXingScoreItem = listItemInfo.getWuXingScoreContent();
                    // read listItemInfo.yinLvScoreContent
                    yinLvScoreItem = listItemInfo.getYinLvScoreContent();
                }
                if (scoreItem != null) {
                    // read listItemInfo.scoreContent.dec
                    scoreItemDec = scoreItem.getDec();
                }
                if (jieGouScoreItem != null) {
                    // read listItemInfo.jieGouScoreContent.dec
                    jieGouScoreItemDec = jieGouScoreItem.getDec();
                }
                if (wuXingScoreItem != null) {
                    // read listItemInfo.wuXingScoreContent.dec
                    wuXingScoreItemDec = wuXingScoreItem.getDec();
                }
                if (yinLvScoreItem != null) {
                    // read listItemInfo.yinLvScoreContent.dec
                    yinLvScoreItemDec = yinLvScoreItem.getDec();
                }


                // read listItemInfo.scoreContent.dec != null ? BaseApplication.getAppContext().getResources().getString(R.string.name_list_item_score_tip, listItemInfo.scoreContent.dec) : ""
                scoreItemDecAppSharedPreferencesContextResourcesGetStringR1530254406 = ((scoreItemDec) != (null)) ? (BaseApplication.getAppContext().getResources().getString(R.string.name_list_item_score_tip, scoreItemDec)) : ("");
                // read listItemInfo.jieGouScoreContent.dec != null ? BaseApplication.getAppContext().getResources().getString(R.string.name_list_item_score_tip, listItemInfo.jieGouScoreContent.dec) : ""
                jieGouScoreItemDecAppSharedPreferencesContextResourcesGetStringR1530254406 = ((jieGouScoreItemDec) != (null)) ? (BaseApplication.getAppContext().getResources().getString(R.string.name_list_item_score_tip, jieGouScoreItemDec)) : ("");
                // read listItemInfo.wuXingScoreContent.dec != null ? BaseApplication.getAppContext().getResources().getString(R.string.name_list_item_score_tip, listItemInfo.wuXingScoreContent.dec) : ""
                wuXingScoreItemDecAppSharedPreferencesContextResourcesGetStringR1530254406 = ((wuXingScoreItemDec) != (null)) ? (BaseApplication.getAppContext().getResources().getString(R.string.name_list_item_score_tip, wuXingScoreItemDec)) : ("");
                // read listItemInfo.yinLvScoreContent.dec != null ? BaseApplication.getAppContext().getResources().getString(R.string.name_list_item_score_tip, listItemInfo.yinLvScoreContent.dec) : ""
                yinLvScoreItemDecAppSharedPreferencesContextResourcesGetStringR1530254406 = ((yinLvScoreItemDec) != (null)) ? (BaseApplication.getAppContext().getResources().getString(R.string.name_list_item_score_tip, yinLvScoreItemDec)) : ("");
        }
        // Each string written here is the tip string formatted with its dec, or "" when the dec is
        // null. For example, a bean whose overall score has a dec but whose three other score
        // beans are null gives one formatted line in nameText and empty text in the three score
        // views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, scoreItemDecAppSharedPreferencesContextResourcesGetStringR1530254406);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yinLvScoreView, yinLvScoreItemDecAppSharedPreferencesContextResourcesGetStringR1530254406);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jieGouScoreView, jieGouScoreItemDecAppSharedPreferencesContextResourcesGetStringR1530254406);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wuXingScoreView, wuXingScoreItemDecAppSharedPreferencesContextResourcesGetStringR1530254406);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItemInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
