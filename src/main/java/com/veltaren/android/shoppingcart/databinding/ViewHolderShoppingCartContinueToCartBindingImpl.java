/*
 * Attaches a single click listener to the continue button. setVariable under BR.clickListener
 * stores the listener and sets bit 0x1. executeBindings clears the flags under the lock and
 * applies the listener when that bit or the rebind-all bit 0x2 was set.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderShoppingCartContinueToCartBindingImpl extends ViewHolderShoppingCartContinueToCartBinding {

    public long dirtyFlags = -1L;

    public ViewHolderShoppingCartContinueToCartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout's root view is the button itself, so slot 0 of the one-slot mapping holds it.
        super(bindingComponent, root, (MaterialButton) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.continueButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        View.OnClickListener clickListener;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener is applied too, which removes any listener the button already had.
            continueButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit, since 0x2 alone already passes the only mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        }
        else {
            // Any other id changes nothing and returns false.
            variableSet = false;
        }
        return variableSet;
    }
}
