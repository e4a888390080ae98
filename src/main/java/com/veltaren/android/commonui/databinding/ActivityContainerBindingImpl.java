/*
 * Concrete binding for the container layout: mapBindings finds the single tagged view, which is
 * also the container. The binding has no variables, so its dirty flag only records that a rebind
 * is pending.
 */
package com.veltaren.android.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

public class ActivityContainerBindingImpl extends ActivityContainerBinding {

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1; executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;

    public ActivityContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: index 0 is the root view itself, passed up as the container.
        super(bindingComponent, root, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.container.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int id) {
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object value) {
        return true;
    }
}
