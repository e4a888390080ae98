/*
 * Binds a fixed title row that has no variables. Construction clears the root's tag and schedules
 * one pass, which only resets mDirtyFlags. After that first pass, hasPendingBindings reports false
 * until invalidateAll runs again.
 */
package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

public class ViewHolderProfessionalFieldsTitleBindingImpl extends ViewHolderProfessionalFieldsTitleBinding  {

    public ViewHolderProfessionalFieldsTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ViewHolderProfessionalFieldsTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root TextView, slot 0, is cleared of its tag but kept in no field, since nothing is
        // ever written to it.
        super(bindingComponent, root);
        ((TextView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The only bit is the full-refresh bit 0x1.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id and keeps no value.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does, so the view keeps whatever the layout set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
