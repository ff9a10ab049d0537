/*
 * Shows a verse detail screen by binding six LiveData string values of a NameVerseDecViewModel to
 * six text views. Each LiveData has its own local field slot 0–5 with a matching dirty bit.
 * Setting the view model raises 0x40 and invalidateAll raises 0x80, and either one rereads every
 * LiveData. executeBindings takes and clears the bits under the lock, re-registers observers for
 * dirty slots and rewrites only the affected views. LiveData changes come back through
 * onFieldChange, which sets the single bit for that slot.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.name.view.ViewExtKt;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.liba_base.view.CommonTopBarView;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.function.analysis.viewmodel.NameVerseDecViewModel;

public class NameVerseDecBinding extends NameVerseDecBindingBase {

    /**
     * Assigns positions 7–15 of the sixteen-slot view array to views that have ids but no binding
     * tag. Slots 0–6 hold the root and the six bound text views, which are found by tag.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        viewIdIndexes.put(R.id.CommonSelectType_topBar, 7);
        viewIdIndexes.put(R.id.Name_verse_dec_bg, 8);
        viewIdIndexes.put(R.id.Name_verse_dec_shi_name_label, 9);
        viewIdIndexes.put(R.id.Name_verse_dec_author_label, 10);
        viewIdIndexes.put(R.id.Name_verse_dec_dynasty_label, 11);
        viewIdIndexes.put(R.id.Name_verse_dec_type_label, 12);
        viewIdIndexes.put(R.id.Name_verse_dec_verse_label, 13);
        viewIdIndexes.put(R.id.Name_verse_dec_origin_label, 14);
        viewIdIndexes.put(R.id.Name_bottom, 15);
    }

    public NameVerseDecBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdIndexes));
    }

    private NameVerseDecBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The local field count of 6 matches the six LiveData slots used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6, (CommonTopBarView) objects[7], (View) objects[15], (AppCompatTextView) objects[2],
                (AppCompatTextView) objects[10], (AppCompatTextView) objects[8], (AppCompatTextView) objects[3],
                (AppCompatTextView) objects[11], (AppCompatTextView) objects[6], (AppCompatTextView) objects[14],
                (AppCompatTextView) objects[1], (AppCompatTextView) objects[9], (AppCompatTextView) objects[4],
                (AppCompatTextView) objects[12], (AppCompatTextView) objects[5], (AppCompatTextView) objects[13]);
        authorTextView.setTag(null);
        dynastyTextView.setTag(null);
        originTextView.setTag(null);
        shiNameTextView.setTag(null);
        typeTextView.setTag(null);
        verseTextView.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1L with bit 0x80 alone, which passes every field mask, so the
        // first pass reads all six values.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NameVerseDecViewModel viewModel = this.viewModel;
        String viewModelTypeValue = null;
        String viewModelShiNameValue;
        String viewModelOriginValue;
        String viewModelVerseValue;
        String viewModelAuthorValue;
        String viewModelDynastyValue;
        // 0xff covers all eight flags. When none is set, every value stays null and none of the
        // setText checks below pass.
        if ((dirtyFlags & 0xffL) != 0L) {
            // Each field mask is its own bit plus 0x40 and 0x80. Example: after only the slot 3
            // LiveData changes, dirtyFlags is 0x8. Since 0x8 & 0xc8 is nonzero, the
            // getSourceLiveData value is read and authorTextView is set. Since 0x8 & 0xc1 is zero,
            // the shiName view is left alone.
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData viewModelShiName;
                if (viewModel != null) {
                    viewModelShiName = viewModel.getMeaningLiveData();
                } else {
                    viewModelShiName = null;
                }
                // Registering the current LiveData moves the slot 0 observer to the new object
                // after the view model changes. Passing null drops the old registration.
                updateLiveDataRegistration(0, viewModelShiName);
                if (viewModelShiName != null) {
                    // The cast assumes the LiveData holds a String. A missing view model or
                    // LiveData leaves the text null.
                    viewModelShiNameValue = (String) viewModelShiName.getValue();
                } else {
                    viewModelShiNameValue = null;
                }
            } else {
                viewModelShiNameValue = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                LiveData viewModelOrigin;
                if (viewModel != null) {
                    viewModelOrigin = viewModel.getTitleLiveData();
                } else {
                    viewModelOrigin = null;
                }
                // Slot 1 and bit 0x2: the getTitleLiveData value feeds originTextView.
                updateLiveDataRegistration(1, viewModelOrigin);
                if (viewModelOrigin != null) {
                    viewModelOriginValue = (String) viewModelOrigin.getValue();
                } else {
                    viewModelOriginValue = null;
                }
            } else {
                viewModelOriginValue = null;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData viewModelVerse;
                if (viewModel != null) {
                    viewModelVerse = viewModel.getContentLiveData();
                } else {
                    viewModelVerse = null;
                }
                // Slot 2 and bit 0x4: the getContentLiveData value feeds verseTextView.
                updateLiveDataRegistration(2, viewModelVerse);
                if (viewModelVerse != null) {
                    viewModelVerseValue = (String) viewModelVerse.getValue();
                } else {
                    viewModelVerseValue = null;
                }
            } else {
                viewModelVerseValue = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData viewModelAuthor;
                if (viewModel != null) {
                    viewModelAuthor = viewModel.getSourceLiveData();
                } else {
                    viewModelAuthor = null;
                }
                // Slot 3 and bit 0x8: the getSourceLiveData value feeds authorTextView.
                updateLiveDataRegistration(3, viewModelAuthor);
                if (viewModelAuthor != null) {
                    viewModelAuthorValue = (String) viewModelAuthor.getValue();
                } else {
                    viewModelAuthorValue = null;
                }
            } else {
                viewModelAuthorValue = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData viewModelDynasty;
                if (viewModel != null) {
                    viewModelDynasty = viewModel.getAuthorLiveData();
                } else {
                    viewModelDynasty = null;
                }
                // Slot 4 and bit 0x10: the getAuthorLiveData value feeds dynastyTextView.
                updateLiveDataRegistration(4, viewModelDynasty);
                if (viewModelDynasty != null) {
                    viewModelDynastyValue = (String) viewModelDynasty.getValue();
                } else {
                    viewModelDynastyValue = null;
                }
            } else {
                viewModelDynastyValue = null;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                LiveData viewModelType;
                if (viewModel != null) {
                    viewModelType = viewModel.getDynastyLiveData();
                } else {
                    viewModelType = null;
                }
                // Slot 5 and bit 0x20: the getDynastyLiveData value feeds typeTextView.
                // viewModelTypeValue starts as null, so it stays null when the LiveData is
                // missing.
                updateLiveDataRegistration(5, viewModelType);
                if (viewModelType != null) {
                    viewModelTypeValue = (String) viewModelType.getValue();
                }
            }
        } else {
            viewModelTypeValue = null;
            viewModelShiNameValue = null;
            viewModelOriginValue = null;
            viewModelVerseValue = null;
            viewModelAuthorValue = null;
            viewModelDynastyValue = null;
        }
        // Each view is written under the same mask used to read its value, so a value is never
        // applied unless it was read in this pass.
        if ((dirtyFlags & 0xc8L) != 0L) {
            TextViewBindingAdapter.setText(this.authorTextView, viewModelAuthorValue);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(this.dynastyTextView, viewModelDynastyValue);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(this.originTextView, viewModelOriginValue);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(this.shiNameTextView, viewModelShiNameValue);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(this.typeTextView, viewModelTypeValue);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            // Unlike the other five views, the verse text goes through ViewExtKt.setHtmlText
            // instead of TextViewBindingAdapter.
            ViewExtKt.setHtmlText(this.verseTextView, viewModelVerseValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, the invalidateAll flag. Assigning it replaces any pending bits, but
            // 0x80 alone passes every field mask.
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int level) {
        // fieldId here is the local slot given to updateLiveDataRegistration, so slot n maps to
        // dirty bit 1 << n. Slots outside 0–5 report no change.
        switch (fieldId) {
            case 0 :
                return onChangeViewModelShiName((LiveData) object, level);
            case 1 :
                return onChangeViewModelOrigin((LiveData) object, level);
            case 2 :
                return onChangeViewModelVerse((LiveData) object, level);
            case 3 :
                return onChangeViewModelAuthor((LiveData) object, level);
            case 4 :
                return onChangeViewModelDynasty((LiveData) object, level);
            case 5 :
                return onChangeViewModelType((LiveData) object, level);
        }
        return false;
    }
    private boolean onChangeViewModelShiName(LiveData shiName, int fieldId) {
        // Only a property id of 0 counts as a change; returning true makes the binding request a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrigin(LiveData origin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerse(LiveData verse, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthor(LiveData author, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDynasty(LiveData dynasty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(LiveData type, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Id 13 is the only variable this layout accepts; any other id returns false and leaves
        // state untouched.
        if (13 == variableId) {
            this.viewModel = (NameVerseDecViewModel) variableValue;
            synchronized(this) {
                // Bit 0x40 passes all six field masks. The next pass therefore rereads and
                // re-registers every LiveData from the new view model, even when that model is
                // null.
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.shiName
        flag 1 (0x2L): viewModel.origin
        flag 2 (0x4L): viewModel.verse
        flag 3 (0x8L): viewModel.author
        flag 4 (0x10L): viewModel.dynasty
        flag 5 (0x20L): viewModel.type
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
