/*
 * Binding for a layout whose root is a ComposeView. It accepts three variable ids and watches one
 * observable slot for the view model. No view properties are written during binding.
 * executeBindings only clears mDirtyFlags, and onChangeViewmodel only sets bit 0x1.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.viewmodel.clp.RecommendedCoursesViewModel;

public class ClpAboutInstructorFragmentBindingImpl extends ClpAboutInstructorFragmentBinding  {

    public ClpAboutInstructorFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With one slot and no id map, slot 0 is the root itself, which is the ComposeView.
        super(bindingComponent, root
        , (ComposeView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.composeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "all" bit. It keeps hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each recognised id casts the value to its expected type, so a wrong type throws
        // ClassCastException, and the method returns true. Unrecognised ids return false.
        if (BR.showMoreClickListener == variableId) {
            View.OnClickListener titleListener = (View.OnClickListener) variable;
        }
        else if (BR.viewmodel == variableId) {
            RecommendedCoursesViewModel viewmodel = (RecommendedCoursesViewModel) variable;
        }
        else if (BR.showInstructorStats == variableId) {
            Boolean summary = (Boolean) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the single slot reserved in the superclass constructor. Any other slot
        // number returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((RecommendedCoursesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(RecommendedCoursesViewModel Viewmodel, int fieldId) {
        // fieldId 0 is the data-binding id that stands for any property change. Only that id sets
        // bit 0x1 and reports the change as handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass, so hasPendingBindings is false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 3 (0x8L): all
    flag mapping end*/
}
