/*
 * Fills in FragmentCurriculumBinding for a layout with no variables or observed fields.
 * executeBindings only clears dirtyFlags, onFieldChange reports no change for any slot, and the
 * constructor maps one view and queues a pass that has nothing to write.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;
import com.veltaren.android.view.EpoxyRecyclerView;

public class FragmentCurriculumBindingImpl extends FragmentCurriculumBinding {

    /**
     * Bit 1, set by invalidateAll, is the only flag in use; it keeps hasPendingBindings true until
     * the next pass clears it.
     */
    public long dirtyFlags = -1;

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

    public FragmentCurriculumBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects one view, the EpoxyRecyclerView at index 0, which is the root
        // itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private FragmentCurriculumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EpoxyRecyclerView) bindings[0]
            );
        this.epoxyRecyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}
