/*
 * Binds the CLP instructor card container layout, whose one mapped view is a LinearLayout, through
 * the data binding runtime. The constructor maps the root, tags it as this binding and marks
 * everything dirty. Change callbacks and invalidation only set bits in mDirtyFlags, and
 * executeBindings only clears them, so no view property is written. setVariable accepts the course
 * variable without keeping it.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.viewmodel.clp.CLPViewModel;

public class ClpInstructorCardContainerBindingImpl extends ClpInstructorCardContainerBinding  {

    /**
     * Starts with every bit set, so the binding reads as pending until invalidateAll, called at
     * the end of the constructor, replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ClpInstructorCardContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot, and slot 0 is the LinearLayout handed to the
        // superclass as the container.
        super(bindingComponent, root, (LinearLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Consumes all pending bits at once; nothing is pushed to the container, so the only
            // effect is that hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int flagId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model; any other id is reported as not handled.
                return onChangeViewModel((CLPViewModel) object, flagId);
        }
        return false;
    }
    private boolean onChangeViewModel(CLPViewModel viewModel, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a 0x1 bit left by onChangeViewModel is replaced by the
            // single invalidate bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.course == variableId) {
            // the view model is accepted but not bound to any view
            CLPViewModel viewModel = (CLPViewModel) variable;
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }
}
