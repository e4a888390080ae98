/*
 * Binds a layout whose root view is itself a MaterialButton. A clickListener set through
 * setVariable marks bit 0x1 and is attached to the button on the next pass. A text value is
 * accepted without effect, and 0x4 is the full-rebind bit set at construction.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderCuratedEditProfessionBindingImpl extends ViewHolderCuratedEditProfessionBinding {

    public final MaterialButton button;
    // One bit per variable that changed since the last binding pass; 0x4 forces a full rebind.
    public long mDirtyFlags = -1L;

    public ViewHolderCuratedEditProfessionBindingImpl(DataBindingComponent component, View view) {
        // A single slot, the root, which is the button.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private ViewHolderCuratedEditProfessionBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The arguments follow the base constructor's view-then-component order.
        super(view, component);
        this.button = (MaterialButton) bindings[0];
        this.button.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // clickListener sets bit 0x1. text returns true without changing state, and any other id
        // returns false.
        if (BR.clickListener == variableId) {
            mClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        } else {
            if (BR.text != variableId) {
                return false;
            }
            // The text variable is accepted but not bound to any view.
            String text = (String) variable;
        }
        return true;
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
            mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = mClickListener;

        // 0x5 is the listener bit plus full rebind; a null listener removes the button's click
        // handler.
        if ((dirtyFlags & 0x5L) != 0L) {
            this.button.setOnClickListener(clickListener);
        }
    }
}
