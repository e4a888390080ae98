/*
 * Binds a layout that has no variables or observed fields. executeBindings only clears dirtyFlags,
 * and the single bit set by invalidateAll only keeps hasPendingBindings true until that pass runs.
 * The constructor maps two slots, the FrameLayout root at 0 and the filter_fragment view at 1, but
 * passes neither view to the superclass.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

public class FragmentDiscoverFilterDialogBindingImpl extends FragmentDiscoverFilterDialogBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        // filter_fragment is found by its id rather than a binding tag and is placed at index 1.
        sViewsWithIds.put(R.id.filter_fragment, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    public FragmentDiscoverFilterDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentDiscoverFilterDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        FrameLayout containerFilter = (FrameLayout) bindings[0];
        // Only the root has a binding tag to clear.
        containerFilter.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}
