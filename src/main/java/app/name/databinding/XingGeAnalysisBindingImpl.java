/*
 * Binds a XingGeAnalysisBean into a block made of an included title line, three included bar chart
 * items, an extra text and a clickable bottom text. setAnalysisBean records the change in
 * dirtyFlags and requests a rebind; executeBindings then splits the bean's content list across the
 * chart items, hides the second and third when the list is too short, and runs each included
 * binding in the same pass. Clicks on the bottom text come back through _internalCallbackOnClick
 * and run the bean's checkClick callback. The lifecycle owner, invalidation and pending checks are
 * passed on to all four includes.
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

import kotlin.jvm.functions.Function0;

import app.core.databinding.ViewUtils;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.GraphBean;
import oms.mmc.liba_name.bean.XingGeAnalysisBean;
import oms.mmc.liba_name.generated.callback.OnClickListener;

public class XingGeAnalysisBindingImpl extends XingGeAnalysisBaseBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final View.OnClickListener clickCallback;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView bottomText;

    // 1: title item, 2-8: chart items, 16: analysis bean, 32: everything
    public long dirtyFlags = -1L;

    static {
        // Nine slots; the root in slot 0 hosts four included layouts placed in slots 3 to 6: the
        // title first, then the three chart items.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"name_analysis_item_title_layout", "name_analysis_common_analyze_layout", "name_analysis_common_analyze_layout", "name_analysis_common_analyze_layout"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.name_analysis_item_title_layout, R.layout.name_analysis_common_analyze_layout, R.layout.name_analysis_common_analyze_layout, R.layout.name_analysis_common_analyze_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Name_common_analyze_bg, 7);
        sViewsWithIds.put(R.id.Name_bottom, 8);
    }

    public XingGeAnalysisBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private XingGeAnalysisBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The 4 is the count of locally observed fields, one per included binding, which
        // onFieldChange maps as ids 0 to 3.
        super(dataBindingComponent, view, 4, (View) views[8], (AppCompatTextView) views[7], (AppCompatTextView) views[1], (BarChartBinding) views[4], (BarChartBinding) views[5], (BarChartBinding) views[6], (TitleLineBindingBase) views[3]);
        this.otherText.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.bottomText = (AppCompatTextView) views[2];
        this.bottomText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Click id 1 routes taps back to _internalCallbackOnClick, which ignores the id.
        this.clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Reads the bean at click time, so the latest bean's callback runs; a null bean or a null
        // checkClick makes the click do nothing.
        XingGeAnalysisBean xingGeAnalysisBean = this.analysisBean;
        if (xingGeAnalysisBean != null) {
            Function0<kotlin.Unit> checkClick = xingGeAnalysisBean.getCheckClick();
            if (checkClick != null) {
                checkClick.invoke();
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        // Each include is invalidated too, so they rebind fully in the same pass as this binding.
        this.titleItem.invalidateAll();
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.thirdItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any of the four includes still has work.
        if (this.titleItem.hasPendingBindings() || this.firstItem.hasPendingBindings() || this.secondItem.hasPendingBindings() || this.thirdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        // Local ids 0 to 3 (the title, then the three charts) set bits 1, 2, 4 and 8 when the
        // change id is 0; other ids return false.
        switch (i) {
            case 0: {
                TitleLineBindingBase titleLine = (TitleLineBindingBase) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                BarChartBinding barChart = (BarChartBinding) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                BarChartBinding barChart = (BarChartBinding) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3: {
                BarChartBinding barChart = (BarChartBinding) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleItem.setLifecycleOwner(lifecycleOwner);
        this.firstItem.setLifecycleOwner(lifecycleOwner);
        this.secondItem.setLifecycleOwner(lifecycleOwner);
        this.thirdItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 6, the bean, belongs to this layout.
        if (6 != i) {
            return false;
        }
        setAnalysisBean((XingGeAnalysisBean) obj);
        return true;
    }

    public void setAnalysisBean(XingGeAnalysisBean xingGeAnalysisBean) {
        this.analysisBean = xingGeAnalysisBean;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        XingGeAnalysisBean xingGeAnalysisBean = this.analysisBean;
        // 48 is the bean bit (16) or the full bit (32); either one rebinds every view driven by
        // the bean.
        long beanFlags = flags & 48;
        boolean hasSecond = false;
        GraphBean secondGraph = null;
        String other = null;
        GraphBean thirdGraph;
        GraphBean firstGraph;
        boolean hasThird;
        String title;
        if (beanFlags != 0) {
            List<GraphBean> content;
            if (xingGeAnalysisBean != null) {
                title = xingGeAnalysisBean.getTitle();
                other = xingGeAnalysisBean.getOther();
                content = xingGeAnalysisBean.getContent();
            } else {
                content = null;
                title = null;
                other = null;
            }
            int size;
            if (content != null) {
                // getFromList yields null for an index past the end, so a short list leaves the
                // later graphs null instead of throwing.
                secondGraph = ViewDataBinding.getFromList(content, 1);
                thirdGraph = ViewDataBinding.getFromList(content, 2);
                firstGraph = ViewDataBinding.getFromList(content, 0);
                size = content.size();
            } else {
                thirdGraph = null;
                firstGraph = null;
                size = 0;
            }
            // Example: a content list of two graphs gives size 2, so hasSecond is true and
            // hasThird false; the third item is hidden and given a null graph. A null bean or a
            // null list gives size 0 and hides both.
            hasSecond = size > 1;
            hasThird = size > 2;
        } else {
            title = null;
            thirdGraph = null;
            firstGraph = null;
            hasThird = false;
        }
        if (beanFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherText, other);
            this.firstItem.setGraph(firstGraph);
            // Visibility of the second and third chart roots follows the list size, while their
            // graphs are still set, possibly to null.
            ViewUtils.setViewVisible(this.secondItem.getRoot(), hasSecond);
            this.secondItem.setGraph(secondGraph);
            ViewUtils.setViewVisible(this.thirdItem.getRoot(), hasThird);
            this.thirdItem.setGraph(thirdGraph);
            this.titleItem.setTitle(title);
        }
        // The click listener is attached only on a full rebind, because the callback reads the
        // bean itself at click time.
        if ((flags & 32) != 0) {
            ViewUtils.setDebouncedClickListener(this.bottomText, this.clickCallback);
        }
        // Runs the includes' pending work now, after they received their graphs and title.
        executeBindingsOn(this.titleItem);
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.secondItem);
        executeBindingsOn(this.thirdItem);
    }
}
