/*
 * Builds the binding for a divider row, which has no bound values. The constructor clears the
 * single tagged view's tag and schedules one pass, and that pass only resets the dirty bit.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

public class ViewHolderDividerBindingImpl extends ViewHolderDividerBinding {

    public long mDirtyFlags = -1L;

    public ViewHolderDividerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ViewHolderDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes no views, so the tagged view is cleared here and not kept.
        super(bindingComponent, root);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit, and it stays set until the first executeBindings.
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
            // Clearing the bit makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
