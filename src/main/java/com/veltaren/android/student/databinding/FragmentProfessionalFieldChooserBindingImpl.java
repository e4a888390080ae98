/*
 * Concrete binding for the chooser layout, whose root view is itself the EpoxyRecyclerView. It has
 * no variables or observed fields, so its dirty word only records whether a rebind is pending: the
 * constructor sets it to 1 through invalidateAll, and executeBindings resets it to 0.
 */
package com.veltaren.android.student.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.veltaren.android.ufg.R;
import com.veltaren.android.view.EpoxyRecyclerView;

public class FragmentProfessionalFieldChooserBindingImpl extends FragmentProfessionalFieldChooserBinding {

    public long mDirtyFlags = -1L;

    public FragmentProfessionalFieldChooserBindingImpl(DataBindingComponent bindingComponent, View view) {
        // One slot and no id map, so only the root is mapped, at index 0.
        this(bindingComponent, view, mapBindings(
                bindingComponent, view, 1, null, null));
    }

    private FragmentProfessionalFieldChooserBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (EpoxyRecyclerView) bindings[0]);
        // Clears the tag that the root carried when it was mapped.
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set to 1 so that hasPendingBindings stays true until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
