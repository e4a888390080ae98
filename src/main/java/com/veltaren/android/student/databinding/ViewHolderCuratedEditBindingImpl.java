/*
 * Binds a curated edit row whose root is a MaterialButton. setVariable stores the click listener
 * under bit 0x1 and requests a rebind, and invalidateAll uses 0x4. executeBindings attaches the
 * current listener whenever either bit falls in the 0x5 mask, so a null listener is attached as
 * null.
 */
package com.veltaren.android.student.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderCuratedEditBindingImpl extends ViewHolderCuratedEditBinding  {

    public long mDirtyFlags = -1L;

    public final MaterialButton editButton;

    public ViewHolderCuratedEditBindingImpl(DataBindingComponent bindingComponent, View view) {
        // One slot and no id map, so only the root is mapped.
        this(bindingComponent, view, mapBindings(
                bindingComponent, view, 1, null, null));
    }

    private ViewHolderCuratedEditBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, bindingComponent);
        // Slot 0 is the root, which is the button itself.
        this.editButton = (MaterialButton) bindings[0];
        this.editButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than clickListener and text return false.
        if (BR.clickListener == variableId) {
            this.mEditClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        } else if (BR.text == variableId) {
            // the title is accepted but not bound to any view
            String title = (String) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 makes the first rebind attach the listener, whether null or not.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags under the lock, so a listener set during the rebind
            // schedules another pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener editClickListener = mEditClickListener;

        // Example: after setVariable(BR.clickListener, l) the flags are 0x1, and 0x1 & 0x5 is
        // nonzero, so l is attached.
        if ((dirtyFlags & 0x5L) != 0) {
            this.editButton.setOnClickListener(editClickListener);
        }
    }
}
