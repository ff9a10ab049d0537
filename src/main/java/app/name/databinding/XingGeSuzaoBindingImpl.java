/*
 * Binds a XingGeAnalysisBean into text views: the bean's title and the titles of its first three
 * graphs, with the third shown only when the content list holds more than two. setAnalysisBean
 * sets a dirty bit and requests a rebind; executeBindings snapshots the bits and fills the texts.
 * A click on titleText runs the bean's unlockClick callback through _internalCallbackOnClick.
 * onFieldChange always returns false, because no field is observed.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.core.databinding.ViewUtils;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.GraphBean;
import oms.mmc.liba_name.bean.XingGeAnalysisBean;
import oms.mmc.liba_name.generated.callback.OnClickListener;

public class XingGeSuzaoBindingImpl extends XingGeSuzaoBaseBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;

    public final View.OnClickListener clickCallback;

    public final View divider;

    public final ConstraintLayout rootLayout;
    // 1: analysis bean, 2: everything, 4/8: whether the third entry is shown
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 and 8 are found by id; slot 0 is the root, slot 4 the divider, and the other
        // slots are the text views listed in the super call.
        sViewsWithIds.put(R.id.Name_xinggesuzao_analyze_bg, 7);
        sViewsWithIds.put(R.id.Name_bottom, 8);
    }

    public XingGeSuzaoBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, sViewsWithIds));
    }

    private XingGeSuzaoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The 0 means no locally observed fields. By slot, titleText is 6, contentText 2,
        // subtitleText 3, scoreText 5 and bottomText 1.
        super(dataBindingComponent, view, 0, (View) views[8], (AppCompatTextView) views[7], (AppCompatTextView) views[6], (AppCompatTextView) views[2], (AppCompatTextView) views[3], (AppCompatTextView) views[5], (AppCompatTextView) views[1]);
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        this.subtitleText.setTag(null);
        this.scoreText.setTag(null);
        this.bottomText.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.divider = (View) views[4];
        this.divider.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        XingGeAnalysisBean xingGeAnalysisBean = this.analysisBean;
        if (xingGeAnalysisBean != null) {
            // Reads the bean at click time; with no bean or no unlockClick the click does nothing.
            Function0<kotlin.Unit> unlockClick = xingGeAnalysisBean.getUnlockClick();
            if (unlockClick != null) {
                unlockClick.invoke();
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full rebind; it also makes the click listener attach on the next pass.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Always false: this binding registers no observed fields.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (6 != i) {
            return false;
        }
        setAnalysisBean((XingGeAnalysisBean) obj);
        return true;
    }

    public void setAnalysisBean(XingGeAnalysisBean xingGeAnalysisBean) {
        this.analysisBean = xingGeAnalysisBean;
        synchronized (this) {
            this.dirtyFlags |= 1L;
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
        // 3 selects the bean bit (1) or the full bit (2).
        long beanFlags = flags & 3;
        int size = 0;
        String title;
        List<GraphBean> content;
        boolean hasThird;
        String firstTitle;
        String secondTitle;
        if (beanFlags != 0) {
            if (xingGeAnalysisBean != null) {
                title = xingGeAnalysisBean.getTitle();
                content = xingGeAnalysisBean.getContent();
            } else {
                content = null;
                title = null;
            }
            GraphBean secondGraph;
            GraphBean firstGraph;
            if (content != null) {
                secondGraph = ViewDataBinding.getFromList(content, 1);
                size = content.size();
                firstGraph = ViewDataBinding.getFromList(content, 0);
            } else {
                secondGraph = null;
                firstGraph = null;
            }
            if (secondGraph != null) {
                secondTitle = secondGraph.getTitle();
            } else {
                secondTitle = null;
            }
            // Bits 8 and 4 are set only on the local copy, to decide below whether the third graph
            // is read; they never reach dirtyFlags.
            hasThird = size > 2;
            if (beanFlags != 0) {
                if (hasThird) {
                    flags |= 8;
                } else {
                    flags |= 4;
                }
            }
            if (firstGraph != null) {
                firstTitle = firstGraph.getTitle();
            } else {
                firstTitle = null;
            }
        } else {
            content = null;
            firstTitle = null;
            secondTitle = null;
            hasThird = false;
            title = null;
        }
        String thirdTitle;
        // The third graph is fetched only when hasThird was true, so a list of two never calls
        // getFromList at index 2.
        if ((flags & 8) != 0) {
            GraphBean thirdGraph;
            if (content != null) {
                thirdGraph = ViewDataBinding.getFromList(content, 2);
            } else {
                thirdGraph = null;
            }
            if (thirdGraph != null) {
                thirdTitle = thirdGraph.getTitle();
            } else {
                thirdTitle = null;
            }
        } else {
            thirdTitle = null;
        }
        long bindFlags = flags & 3;
        // With a third graph the score text gets that graph's title; without one it gets an empty
        // string and is hidden. Example: a list of three graphs fills contentText, subtitleText
        // and scoreText and shows scoreText and the divider; a list of one leaves subtitleText
        // null and hides both.
        String scoreTitle = bindFlags != 0 ? !hasThird ? "" : thirdTitle : null;
        if ((flags & 2) != 0) {
            // On a full rebind the debounced listener goes on titleText, not bottomText.
            ViewUtils.setDebouncedClickListener(this.titleText, this.clickCallback);
        }
        if (bindFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, firstTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, secondTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, scoreTitle);
            ViewUtils.setViewVisible(this.scoreText, hasThird);
            // The bean's own title goes to bottomText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomText, title);
            ViewUtils.setViewVisible(this.divider, hasThird);
        }
    }
}
