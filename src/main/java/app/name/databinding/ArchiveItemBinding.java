/*
 * Binds one UserNameArchiveBean onto a row of text views. setVariable stores the bean and marks it
 * dirty, requestRebind schedules executeBindings, and executeBindings writes the bean's two
 * family-name characters, gender name and birthday string to the views. The only state shared
 * between these calls is the dirtyFlags bit set, guarded by synchronizing on the binding: bit 0x1
 * means the bean changed and bit 0x2 means a full refresh. The constructor maps the inflated
 * layout into seven slots, hands five views to the base class and keeps the root and birthday view
 * itself.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.databinding.ViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.liba_name.R;
import oms.mmc.liba_pay.bean.UserNameArchiveBean;
import oms.mmc.liba_pay.common.CommonEnum;

public class ArchiveItemBinding extends UserNameArchiveBaseBinding {
    /**
     * Maps ids of views that carry no binding expression to their slot in the mapBindings array,
     * so slots 5 and 6 are found by id instead of by binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ArchiveItem_tvFreeGo, 5);
        sViewsWithIds.put(R.id.ArchiveItem_tvDefaultFlag, 6);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final TextView birthdayText;

    public ArchiveItemBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: 0 is the root layout, 1 to 4 are the views that receive expression results,
        // and 5 and 6 come from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private ArchiveItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3]);
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        surnameTextView.setTag(null);
        genderTextView.setTag(null);
        birthTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.birthdayText = (TextView) bindings[4];
        this.birthdayText.setTag(null);
        // Registers this object on the root view under the data-binding tag key, so the binding
        // can be looked up from the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty and schedules the first executeBindings, so the views are filled
        // even if setVariable is never called.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit, including the initial -1, means a bind is outstanding; there are no
        // included bindings to ask.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits instead of ORing them: 0x2 is the full-refresh bit, and mask 0x3
            // in executeBindings treats it the same as a bean change.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is not observed, so field changes never trigger a rebind here; only setVariable
        // and invalidateAll do.
        return false;
    }

    /**
     * 此方法完成变量与控件的绑定
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Takes and clears the flags under the lock, so a setVariable that arrives during this
        // pass sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserNameArchiveBean userNameArchiveBean = this.userNameArchive;

        String userNameArchiveBeanFamilyNameSecondChar = null;
        String userNameArchiveBeanFamilyNameFirstChar = null;
        CommonEnum.GenderType userNameArchiveBeanGenderType = null;
        boolean userNameArchiveBeanGenderTypeJavaLangObjectNull = false;
        String userNameArchiveBeanBirthdayStr = null;
        boolean userNameArchiveBeanFamilyNameSecondCharJavaLangObjectNull = false;
        long isUserNameArchiveBeanFamilyNameSecondCharJavaLangObjectNull = 0;
        String userNameArchiveBeanGenderTypeGenderName = null;

        // 非空+ 数据变化控制
        isUserNameArchiveBeanFamilyNameSecondCharJavaLangObjectNull = dirtyFlags & 0x3L;

        // Example: after setVariable alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // bean is read. With flags 0, nothing is read or written.
        if (isUserNameArchiveBeanFamilyNameSecondCharJavaLangObjectNull != 0) {


            // With a null bean every local stays null or false, so the views below are cleared and
            // the second-character view gets a false visibility flag.
            if (userNameArchiveBean != null) {
                // read userNameArchive.familyNameSecondChar
                userNameArchiveBeanFamilyNameSecondChar = userNameArchiveBean.getFamilyNameSecondChar();

                // userNameArchive.familyNameSecondChar != null
                userNameArchiveBeanFamilyNameSecondCharJavaLangObjectNull = (userNameArchiveBeanFamilyNameSecondChar) != (null);
                // read userNameArchive.familyNameFirstChar
                userNameArchiveBeanFamilyNameFirstChar = userNameArchiveBean.getFamilyNameFirstChar();
                // read userNameArchive.genderType
                userNameArchiveBeanGenderType = userNameArchiveBean.getGenderType();


                // A null gender type leaves the gender name null, which empties its text view
                // instead of throwing.
                userNameArchiveBeanGenderTypeJavaLangObjectNull = (userNameArchiveBeanGenderType) != (null);
                if (userNameArchiveBeanGenderTypeJavaLangObjectNull) {


                    userNameArchiveBeanGenderTypeGenderName = userNameArchiveBeanGenderType.getGenderName();
                }
                // read userNameArchive.birthdayStr
                userNameArchiveBeanBirthdayStr = userNameArchiveBean.getBirthdayStr();
            }
        }
        if (isUserNameArchiveBeanFamilyNameSecondCharJavaLangObjectNull != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(this.surnameTextView, userNameArchiveBeanFamilyNameFirstChar);

            // The view held in genderTextView shows the second family-name character, and its
            // visibility follows whether that character is non-null.
            ViewUtils.setViewVisible(this.genderTextView, userNameArchiveBeanFamilyNameSecondCharJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.genderTextView, userNameArchiveBeanFamilyNameSecondChar);
            // The gender name goes to the view held as birthTextView, and the birthday string goes
            // to birthdayText.
            TextViewBindingAdapter.setText(this.birthTextView, userNameArchiveBeanGenderTypeGenderName);
            TextViewBindingAdapter.setText(this.birthdayText, userNameArchiveBeanBirthdayStr);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2: binding variable id of the archive bean
        if (2 == variableId) {
            // The bean is stored directly, then bit 0x1 is set under the lock before property id 2
            // is notified and a rebind is scheduled. Any other id returns false, telling the
            // caller this variable is not part of the layout.
            this.userNameArchive = (UserNameArchiveBean) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }


}
