/*
 * Shows a folder description string in the root TextView: setVariable stores the string and marks
 * bit 0x1, and executeBindings writes it to the view when that bit or the full-rebind bit 0x2 is
 * set.
 */
package com.veltaren.android.b2b.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderLearningPathFolderDescriptionBindingImpl extends ViewHolderLearningPathFolderDescriptionBinding  {

    public final TextView mboundView0;

    public ViewHolderLearningPathFolderDescriptionBindingImpl(DataBindingComponent component, View view) {
        // The layout's only bound view is its root, at slot 0 of a one-element array.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private ViewHolderLearningPathFolderDescriptionBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The base constructor takes the root before the component, the reverse of the order this
        // class receives them.
        super(view, component);
        mboundView0 = (TextView) bindings[0];
        mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String description = mDescription;
        // Mask 3 means either the description changed or invalidateAll ran; a null description is
        // passed to setText as is.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(mboundView0, description);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only 0x2 still rebinds the text because that bit is part of the mask in
            // executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Any id other than BR.description returns false, and a non-String value throws
        // ClassCastException.
        if (BR.description == variableId) {
            mDescription = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(BR.description);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): description
        flag 1 (0x2L): null
    flag mapping end*/
}
