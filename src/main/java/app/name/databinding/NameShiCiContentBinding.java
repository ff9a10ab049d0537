/*
 * Binds a ShiCiContentListBean to a layout made of an included title item, three included poem
 * items, a bottom view and a more text. executeBindings reads the title and shiCiDianGuList from
 * the bean and gives item 0 to the first poem item. It shows the second and third poem items only
 * when the list has more than one or more than two entries, and shows the bottom and more views
 * only when it has more than three. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * pass through to all four included bindings. A click on the bottom view runs the bean's
 * verseListClick callback, read at click time.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.databinding.ViewUtils;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.ShiCiContentListBean;
import oms.mmc.liba_name.bean.ShiCiDianGuBean;
import oms.mmc.liba_name.bean.ShiCiJieXiBean;
import oms.mmc.liba_name.generated.callback.OnClickListener;

public class NameShiCiContentBinding extends ShiCiContentBaseBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes the title layout in slot 3 and three copies of the poem item
        // layout in slots 4 to 6; two more views are found by id in slots 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"name_analysis_item_title_layout", "name_analysis_shicidiangu_poetry_item", "name_analysis_shicidiangu_poetry_item", "name_analysis_shicidiangu_poetry_item"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.name_analysis_item_title_layout, R.layout.name_analysis_shicidiangu_poetry_item, R.layout.name_analysis_shicidiangu_poetry_item, R.layout.name_analysis_shicidiangu_poetry_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Name_shicidiangu_bg, 7);
        sViewsWithIds.put(R.id.Name_bottom, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView moreTextView;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener;

    public NameShiCiContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // the view tree is mapped once and shared by the super call and the fields
    private NameShiCiContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves ids 0 to 3, which onFieldChange treats as titleItem
        // and then the three poem items, in that order.
        super(bindingComponent, root, 4
            , (View) bindings[8]
            , (PoemItemBaseBinding) bindings[4]
            , (PoemItemBaseBinding) bindings[5]
            , (PoemItemBaseBinding) bindings[6]
            , (TitleLineBindingBase) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (View) bindings[1]
            );
        // bottomView comes from slot 1 and moreTextView from slot 2, the two views whose
        // visibility executeBindings sets.
        this.bottomView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreTextView = (AppCompatTextView) bindings[2];
        this.moreTextView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 is the only id, and _internalCallbackOnClick ignores the id and always runs
        // the same callback.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the no-variable bit; it is part of the 0x30 mask, so a full invalidation
                // recomputes every view and also reinstalls the bottom view listener.
                mDirtyFlags = 0x20L;
        }
        titleItem.invalidateAll();
        poemFirst.invalidateAll();
        poemSecond.invalidateAll();
        poemThird.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the four included bindings makes the whole binding report pending
        // work.
        if (titleItem.hasPendingBindings()) {
            return true;
        }
        if (poemFirst.hasPendingBindings()) {
            return true;
        }
        if (poemSecond.hasPendingBindings()) {
            return true;
        }
        if (poemThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only accepted variable id and goes to setContentList; notifyPropertyChanged
        // below uses the same id.
        if (6 == variableId) {
            setContentList((ShiCiContentListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentList(@Nullable ShiCiContentListBean contentList) {
        this.mContentList = contentList;
        synchronized(this) {
            // Bit 0x10 falls inside the 0x30 mask, so the next pass rereads the bean, but the
            // listener bit 0x20 is not set.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
        @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleItem.setLifecycleOwner(lifecycleOwner);
        poemFirst.setLifecycleOwner(lifecycleOwner);
        poemSecond.setLifecycleOwner(lifecycleOwner);
        poemThird.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleItem((TitleLineBindingBase) object, fieldId);
            case 1 :
                return onChangePoemFirst((PoemItemBaseBinding) object, fieldId);
            case 2 :
                return onChangePoemSecond((PoemItemBaseBinding) object, fieldId);
            case 3 :
                return onChangePoemThird((PoemItemBaseBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeTitleItem(TitleLineBindingBase titleItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x1 to 0x8 only make hasPendingBindings true; executeBindings clears
                    // them without testing them and reaches the includes through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePoemFirst(PoemItemBaseBinding PoemFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePoemSecond(PoemItemBaseBinding poemSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePoemThird(PoemItemBaseBinding poemThird, int fieldId) {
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
        ShiCiDianGuBean poemSecondView0 = null;
        ShiCiDianGuBean poemThirdView0 = null;
        int beanDecShiCiDianGuListSize = 0;
        List<ShiCiDianGuBean> beanDecShiCiDianGuList = null;
        ShiCiDianGuBean poemFirstPoem = null;
        ShiCiJieXiBean beanDec = null;
        ShiCiDianGuBean poemThirdView0Poem = null;
        String beanTitle = null;
        boolean beanDecShiCiDianGuListSizeGt3 = false;
        ShiCiDianGuBean poemSecondView0Poem = null;
        ShiCiContentListBean contentList = this.mContentList;
        boolean beanDecShiCiDianGuListSizeGt1 = false;
        boolean beanDecShiCiDianGuListSizeGt2 = false;

        // Bit 0x10 (bean) or 0x20 (full invalidation) triggers the reads; each step checks for
        // null, so a null bean, dec or list leaves the size at 0 and the first poem null.
        if ((dirtyFlags & 0x30L) != 0) {


                if (contentList != null) {
                    // read contentList.dec
                    beanDec = contentList.getDec();
                    // read contentList.title
                    beanTitle = contentList.getTitle();
                }


                if (beanDec != null) {
                    // read contentList.dec.shiCiDianGuList
                    beanDecShiCiDianGuList = beanDec.getShiCiDianGuList();
                }


                // getFromList returns null for an index outside the list, so an empty list gives
                // poemFirst a null poem instead of throwing.
                if (beanDecShiCiDianGuList != null) {
                    // read contentList.dec.shiCiDianGuList.size
                    beanDecShiCiDianGuListSize = beanDecShiCiDianGuList.size();
                    // read contentList.dec.shiCiDianGuList.get(0)
                    poemFirstPoem = ViewDataBinding.getFromList(beanDecShiCiDianGuList, 0);
                }


                // read contentList.dec.shiCiDianGuList.size > 1
                beanDecShiCiDianGuListSizeGt1 = beanDecShiCiDianGuListSize > 1;
                // read contentList.dec.shiCiDianGuList.size > 3
                beanDecShiCiDianGuListSizeGt3 = beanDecShiCiDianGuListSize > 3;
                // read contentList.dec.shiCiDianGuList.size > 2
                beanDecShiCiDianGuListSizeGt2 = beanDecShiCiDianGuListSize > 2;
            // The branch bits 0x40/0x80 and 0x100/0x200 record whether size > 1 and size > 2 in
            // the local copy only; they decide below whether items 1 and 2 are read at all.
            if((dirtyFlags & 0x30L) != 0) {
                if(beanDecShiCiDianGuListSizeGt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(beanDecShiCiDianGuListSizeGt2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // Item 1 is read only when size > 1, so get(1) is never tried on a shorter list.
        if ((dirtyFlags & 0x80L) != 0) {

                if (beanDecShiCiDianGuList != null) {
                    // read contentList.dec.shiCiDianGuList.get(1)
                    poemSecondView0Poem = ViewDataBinding.getFromList(beanDecShiCiDianGuList, 1);
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                if (beanDecShiCiDianGuList != null) {
                    // read contentList.dec.shiCiDianGuList.get(2)
                    poemThirdView0Poem = ViewDataBinding.getFromList(beanDecShiCiDianGuList, 2);
                }
        }

        // Example: a list of 2 gives Gt1 true and Gt2 false, so poemSecond gets item 1 and
        // poemThird gets null; a list of 4 fills all three and sets Gt3.
        if ((dirtyFlags & 0x30L) != 0) {

            poemThirdView0 = beanDecShiCiDianGuListSizeGt2 ? poemThirdView0Poem : null;


            poemSecondView0 = beanDecShiCiDianGuListSizeGt1 ? poemSecondView0Poem : null;
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.poemFirst.setPoem(poemFirstPoem);
            // poemFirst keeps the visibility the layout gives it; only the second and third items,
            // the bottom view and the more text are toggled.
            ViewUtils.setViewVisible(this.poemSecond.getRoot(), beanDecShiCiDianGuListSizeGt1);
            this.poemSecond.setPoem(poemSecondView0);
            ViewUtils.setViewVisible(this.poemThird.getRoot(), beanDecShiCiDianGuListSizeGt2);
            this.poemThird.setPoem(poemThirdView0);
            this.titleItem.setTitle(beanTitle);
            // bottomView and moreTextView both appear only for four or more entries, while at most
            // three poems are ever shown.
            ViewUtils.setViewVisible(this.bottomView, beanDecShiCiDianGuListSizeGt3);
            ViewUtils.setViewVisible(this.moreTextView, beanDecShiCiDianGuListSizeGt3);
        }
        // The listener is installed only on full invalidation; setContentList alone does not
        // reinstall it, since the callback reads mContentList at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            ViewUtils.setDebouncedClickListener(this.bottomView, clickListener);
        }
        // Runs the included bindings' pending work in this pass, so their new poems and title show
        // together.
        executeBindingsOn(titleItem);
        executeBindingsOn(poemFirst);
        executeBindingsOn(poemSecond);
        executeBindingsOn(poemThird);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // contentList
        ShiCiContentListBean contentList = mContentList;
        // contentList != null
        boolean contentListJavaLangObjectNull = false;
        // contentList.verseListClick
        Function0<Unit> contentListVerseListClick = null;
        // contentList.verseListClick != null
        boolean contentListVerseListClickJavaLangObjectNull = false;



        // A null bean or a null verseListClick makes the click a no-op.
        contentListJavaLangObjectNull = (contentList) != (null);
        if (contentListJavaLangObjectNull) {


            contentListVerseListClick = contentList.getVerseListClick();

            contentListVerseListClickJavaLangObjectNull = (contentListVerseListClick) != (null);
            if (contentListVerseListClickJavaLangObjectNull) {


                contentListVerseListClick.invoke();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleItem
        flag 1 (0x2L): poemFirst
        flag 2 (0x4L): poemSecond
        flag 3 (0x8L): poemThird
        flag 4 (0x10L): contentList
        flag 5 (0x20L): null
        flag 6 (0x40L): dec.shiCiDianGuList.size > 1 false
        flag 7 (0x80L): dec.shiCiDianGuList.size > 1 true
        flag 8 (0x100L): dec.shiCiDianGuList.size > 2 false
        flag 9 (0x200L): dec.shiCiDianGuList.size > 2 true
    flag mapping end*/
}
