/*
 * Rebinds the details text view from two public variables using a dirty-flag bitmask. setVariable
 * stores a value, marks its bit and requests a rebind, and executeBindings later updates only the
 * views whose bits are set. Bit 1 is the click listener, bit 2 the selected value, and bit 4 means
 * refresh everything.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.ufg.R;

public class ViewHolderBadgeDetailsBindingImpl extends ViewHolderBadgeDetailsBinding {

    /**
     * Guarded by this object's lock; any nonzero value means a rebind is pending.
     */
    public long dirtyFlags;

    public ViewHolderBadgeDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, ((TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]));
        this.dirtyFlags = -1L;
        this.detailsView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickListener;
        Boolean selectedValue = this.selected;
        // Mask 5 is bit 1 plus bit 4, so the listener is reapplied after a listener change or a
        // full invalidate. Mask 6 likewise pairs bit 2 with bit 4.
        long clickFlags = 5 & flags;
        long selectedFlags = flags & 6;
        // A null selected value unboxes to false, so setGone then receives false.
        boolean gone = selectedFlags != 0 ? ViewDataBinding.safeUnbox(selectedValue) : false;
        if (clickFlags != 0) {
            this.detailsView.setOnClickListener(onClickListener);
        }
        if (selectedFlags != 0) {
            CommonDataBindingAdaptersKt.setGone(this.detailsView, gone);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass is built with zero slots, so
        // field changes never mark this binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Id 12 stores the click listener and 251 the selected value; any other id is rejected
        // with false.
        if (12 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(12);
            requestRebind();
        } else if (251 != variableId) {
            return false;
        } else {
            this.selected = (Boolean) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(251);
            requestRebind();
        }
        return true;
    }
}
