/*
 * Turns one PriceState variable into visibility settings for a root FrameLayout, a text view and a
 * progress bar. The constructor finds the three views, registers this binding on the root and
 * marks everything dirty. setVariable stores a new state, sets a dirty bit and schedules a rebind.
 * executeBindings then reads and clears the bits under the instance lock and passes three flags
 * derived from the state to setGone. mDirtyFlags is the only state the setters and the rebind
 * share, and the lock guards it.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.data.model.PriceState;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class CoursePriceStateBindingImpl extends com.veltaren.android.legacy.databinding.CoursePriceStateBinding {

    /**
     * Bit 1 means priceState changed and bit 2 means a full rebind; the initial -1 is replaced by
     * 2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public final FrameLayout rootView;

    public CoursePriceStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots from the view tree: 0 is the root FrameLayout, 1 the
        // ProgressBar and 2 the TextView, which the casts below rely on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CoursePriceStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (ProgressBar) bindings[1]);
        rootView = (FrameLayout) bindings[0];
        rootView.setTag(null);
        this.priceText.setTag(null);
        this.priceProgress.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 2 alone passes the mask 3 test, so every view is
            // recomputed.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.priceState == variableId) {
            this.priceState = (PriceState) variable;
            synchronized (this) {
                // Set under the lock, so an executeBindings running at the same time either
                // consumes this bit or leaves it for the next pass.
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(BR.priceState);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen together, so a change that arrives later sets a
            // fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PriceState priceState = this.priceState;
        boolean visibilityPrice = false;
        boolean visibilityError = false;
        boolean visibilityProgress = false;

        if ((dirtyFlags & 3) != 0) {
            // A null state matches neither value, so every flag stays false, just as for SUCCESS.
            visibilityError = priceState == PriceState.ERROR;
            visibilityProgress = priceState == PriceState.LOADING;

            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= visibilityError ? 8L : 4L;
            }
        }

        if ((dirtyFlags & 3) != 0) {
            // Example: LOADING gives error false and progress true, so this flag is true; ERROR
            // also gives true; SUCCESS or null gives false.
            visibilityPrice = visibilityError || visibilityProgress;
        }

        if ((dirtyFlags & 3) != 0) {
            CommonDataBindingAdaptersKt.setGone(this.rootView, visibilityPrice);
            CommonDataBindingAdaptersKt.setGone(this.priceText, visibilityError);
            CommonDataBindingAdaptersKt.setGone(this.priceProgress, visibilityProgress);
        }
    }
}
