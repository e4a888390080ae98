/*
 * Maps a PriceState variable onto the visibility of a root FrameLayout, an error text view and a
 * loading progress bar. The constructor finds the views, registers the binding on its root and
 * marks it dirty. After that, setVariable stores each new state, sets a dirty bit and schedules a
 * rebind. executeBindings reads and clears the dirty bits under the instance lock, derives three
 * flags from the state and passes each flag with its view to setGone.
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

public class CoursePriceStateClpBindingImpl extends CoursePriceStateClpBinding {

    /**
     * Dirty bits: 1 for a new priceState, 2 for a full rebind; the constructor sets -1 and then 2.
     */
    public long mDirtyFlags;

    public final FrameLayout rootView;

    public CoursePriceStateClpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root FrameLayout, 1 the ProgressBar and 2 the error TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CoursePriceStateClpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (ProgressBar) bindings[1]);
        mDirtyFlags = -1L;
        rootView = (FrameLayout) bindings[0];
        rootView.setTag(null);
        this.errorView.setTag(null);
        this.loadingProgress.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
                // Set under the lock, so the bit is not lost between the snapshot and the reset in
                // executeBindings.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PriceState priceState = this.priceState;
        boolean visibilityPrice = false;
        boolean visibilityError = false;
        boolean visibilityProgress = false;

        if ((dirtyFlags & 3) != 0) {
            visibilityError = priceState == PriceState.ERROR;
            // Unlike the other two flags, this one is true for null as well as for LOADING and
            // ERROR; only SUCCESS gives false.
            visibilityPrice = priceState != PriceState.SUCCESS;
            visibilityProgress = priceState == PriceState.LOADING;
        }

        if ((dirtyFlags & 3) != 0) {
            // Example: ERROR passes true for the root and the error view and false for the
            // progress bar; SUCCESS passes false for all three.
            CommonDataBindingAdaptersKt.setGone(this.rootView, visibilityPrice);
            CommonDataBindingAdaptersKt.setGone(this.errorView, visibilityError);
            CommonDataBindingAdaptersKt.setGone(this.loadingProgress, visibilityProgress);
        }
    }
}
