/*
 * Binds a curated description row whose root view is the only bound view, a TextView. setVariable
 * accepts the text variable, stores it as mDescription and sets bit 0x1; invalidateAll sets 0x2.
 * executeBindings writes the description whenever either bit is set.
 */
package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderCuratedDescriptionBindingImpl extends ViewHolderCuratedDescriptionBinding  {

    public long mDirtyFlags = -1L;

    public final TextView mboundView0;

    public ViewHolderCuratedDescriptionBindingImpl(DataBindingComponent bindingComponent, View view) {
        // One slot and no id map, so the root TextView is slot 0.
        this(bindingComponent, view, mapBindings(
                bindingComponent, view, 1, null, null));
    }

    private ViewHolderCuratedDescriptionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, bindingComponent);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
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
        if (BR.text == variableId) {
            // The text variable feeds mDescription, the only value this row shows.
            this.mDescription = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.text);
            requestRebind();
        } else {
            // Any id other than text returns false and changes nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside the 0x3 mask, so the first rebind writes the text even while it is
            // still null.
            mDirtyFlags = 0x2L;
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
            // Snapshots and clears the flags under the lock, so a value set during the rebind
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String description = mDescription;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setting the text to a string leaves 0x1, and 0x1 & 0x3 is nonzero, so the
            // TextView receives the string.
            TextViewBindingAdapter.setText(this.mboundView0, description);
        }
    }
}
