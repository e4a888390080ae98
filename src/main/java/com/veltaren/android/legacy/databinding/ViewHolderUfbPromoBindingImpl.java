/*
 * Binds no data to the promo layout: it resolves the root and a title view by id and tags the root
 * with itself. setVariable reports the clickListener id as handled without storing it or setting a
 * flag. As a result executeBindings only clears the flags, and hasPendingBindings is true only
 * between invalidateAll and the next executeBindings.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderUfbPromoBindingImpl extends ViewHolderUfbPromoBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title view has an id but no binding, so it is mapped to slot 1.
        sViewsWithIds.put(R.id.ufb_promo_title, 1);
    }

    public ViewHolderUfbPromoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ViewHolderUfbPromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        // view with an id that nothing binds
        TextView ufbPromoTitle = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // No code tests individual bits here; a nonzero value only makes
                // hasPendingBindings return true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            // accepted, but not bound to any view
            android.view.View.OnClickListener clickListener = (android.view.View.OnClickListener) variable;
        }
        else {
            // Any id other than clickListener returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are zeroed without being read, because there is no view property to
            // update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
