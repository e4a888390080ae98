/*
 * Concrete binding for the bottom sheet menu: the root LinearLayout that mapBindings places in
 * slot 0 becomes menuLayout. With no variables, the dirty flag only tracks whether a rebind is
 * pending.
 */
package com.veltaren.android.commonui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

public class BottomSheetMenuBindingImpl extends BottomSheetMenuBinding {

    public long dirtyFlags = -1L;

    public BottomSheetMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (LinearLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Drops the layout's binding tag from the root now that it has been read.
        this.menuLayout.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it later.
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
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int flag, Object value, int id) {
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object value) {
        // Accepts any index and stores nothing, since this binding keeps no variables.
        return true;
    }
}
