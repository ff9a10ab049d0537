/*
 * Binds a HanZiJieXiBean to four text views and routes taps on mboundView3 to the bean's click
 * callback. setBean or setVariable stores the bean and sets 0x1, and invalidateAll sets 0x2.
 * executeBindings snapshots and clears these bits under the lock and writes the bean's strings
 * into the views. It attaches the click listener only on a pass that has 0x2 set. The listener
 * reads mBean at tap time, so it follows later setBean calls without rebinding.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.core.databinding.ViewUtils;
import app.name.view.ViewExtKt;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.HanZiJieXiBean;
import oms.mmc.liba_name.generated.callback.OnClickListener;

public class HanZiJieXiBinding extends HanZiJieXiBindingBase implements OnClickListener.Listener {

    /**
     * The two id-mapped views take slots 5 and 6 of the seven-slot array. The constructor passes
     * them to the base, which keeps no field for them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Name_chinese_jiesi_bg, 5);
        sViewsWithIds.put(R.id.Name_chinese_bg, 6);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView mboundView1;
    public final AppCompatTextView mboundView2;
    public final AppCompatTextView mboundView3;

    public final View.OnClickListener lastNameClickListener;

    public HanZiJieXiBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private HanZiJieXiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (AppCompatImageView) bindings[5]
        );
        this.hanZiView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        this.lastNameClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 6 goes to setBean; other ids return false, and a value of another type fails the
        // cast.
        if (6 == variableId) {
            setBean((HanZiJieXiBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(HanZiJieXiBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean beanIsLastName = false;
        String beanLastNameRecommend = null;
        HanZiJieXiBean bean = mBean;
        String beanJieShi = null;
        String beanZiYi = null;
        String beanCharacter = null;

        // 0x3 covers a new bean and a full invalidation. Example: with a null bean every string
        // stays null and beanIsLastName is false, so after the negation below mboundView3 is made
        // visible with null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    beanZiYi = bean.getZiYi();
                    beanLastNameRecommend = bean.getLastNameRecommend();
                    beanIsLastName = bean.isLastName();
                    beanCharacter = bean.getCharacter();
                    beanJieShi = bean.getJieShi();
                }

                // the recommendation is shown only for characters that are not surnames
                beanIsLastName = !beanIsLastName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The explanation text goes through ViewExtKt.setHtmlText, not the plain adapter used
            // for the other three views.
            ViewExtKt.setHtmlText(this.hanZiView, beanJieShi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanCharacter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanZiYi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanLastNameRecommend);
            ViewUtils.setViewVisible(this.mboundView3, beanIsLastName);
        }
        // Only a full invalidation reattaches the debounced listener; setBean alone (0x1) leaves
        // it in place.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewUtils.setDebouncedClickListener(this.mboundView3, this.lastNameClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        HanZiJieXiBean bean = mBean;
        if (bean != null) {
            Function1<String, Unit> beanContainNameClick = bean.getContainNameClick();
            if (beanContainNameClick != null) {
                beanContainNameClick.invoke(bean.getCharacter());
            }
        }
    }
}
