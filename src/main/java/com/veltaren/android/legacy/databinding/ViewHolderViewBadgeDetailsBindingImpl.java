/*
 * Attaches two click listeners to two buttons. setVariable stores mFirstClickListener under bit
 * 0x1 and mSecondClickListener under 0x2, and invalidateAll uses 0x4. executeBindings copies and
 * clears the flags under the lock. It then gives firstButton mSecondClickListener when 0x2 or 0x4
 * is set, and gives secondButton mFirstClickListener when 0x1 or 0x4 is set.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderViewBadgeDetailsBindingImpl extends ViewHolderViewBadgeDetailsBinding {

    public ViewHolderViewBadgeDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 becomes secondButton and 2 becomes
        // firstButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ViewHolderViewBadgeDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[1]
            );
        this.firstButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, included in both masks in executeBindings.
                mDirtyFlags = 0x4L;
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
        if (BR.viewBadgeDetailsClickListener == variableId) {
            this.mFirstClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewBadgeDetailsClickListener);
            requestRebind();
        }
        else if (BR.infoClickListener == variableId) {
            this.mSecondClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.infoClickListener);
            requestRebind();
        }
        else {
            // Any other id returns false and schedules no rebind.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener firstClickListener = mFirstClickListener;
        android.view.View.OnClickListener secondClickListener = mSecondClickListener;
        // Setting only infoClickListener gives flags 0x2; 0x2 & 0x6 is nonzero so firstButton is
        // updated, while 0x2 & 0x5 is zero so secondButton keeps its listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.firstButton.setOnClickListener(secondClickListener);
        }
        // 0x5 is the mFirstClickListener bit 0x1 plus the refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            this.secondButton.setOnClickListener(firstClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
