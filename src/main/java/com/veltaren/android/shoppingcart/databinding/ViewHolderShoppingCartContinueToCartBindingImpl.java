package com.veltaren.android.shoppingcart.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.ufg.R;

/**
 * Dirty bits are 0x1 for the click listener and 0x2 to rebind everything. Mask 0x3 covers both, so
 * the listener is applied on the first pass even while still null.
 */
public class ViewHolderShoppingCartContinueToCartBindingImpl extends ViewHolderShoppingCartContinueToCartBinding {

    public long dirtyFlags = -1L;

    public ViewHolderShoppingCartContinueToCartBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (MaterialButton) ViewDataBinding.m1(bindingComponent, root, 1, null, null)[0]);
        this.continueButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        k1();
    }

    @Override
    public final void e1() {
        long dirtyFlags;
        View.OnClickListener clickListener;
        // Flags are read and cleared under the lock, so a listener set mid-pass keeps its bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            continueButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k1() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        o1();
    }

    @Override
    public final boolean n1(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean r1(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false. A value that is not a View.OnClickListener throws
        // ClassCastException.
        if (29 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            d1(29);
            o1();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
