/*
 * Binds one string variable, title, to the only TextView of a small sub-header row. setVariable
 * stores the string, ORs bit 0x1 into the dirty flags and schedules a rebind. executeBindings
 * copies and clears the flags under the object lock, then writes the text when the title bit or
 * the full-refresh bit 0x2 is set. The constructor finishes with invalidateAll, so the first pass
 * writes the current title even if it was never set.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderSubHeaderSmallBindingImpl extends ViewHolderSubHeaderSmallBinding {

    public ViewHolderSubHeaderSmallBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects one view here, and slot 0 is the TextView passed up as textView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ViewHolderSubHeaderSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[0]
            );
        // Clearing the view's tag after lookup and then tagging the root with this object lets
        // code holding only the root view reach this binding.
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by the
                // full-refresh bit 0x2, which the mask in executeBindings also tests.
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
        if (BR.title == variableId) {
            // A non-String value throws ClassCastException here, before any flag is set or rebind
            // requested.
            this.mTitle = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.title);
            requestRebind();
        }
        else {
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
        java.lang.String title = mTitle;
        // Mask 0x3 is the title bit 0x1 plus the refresh bit 0x2; right after construction the
        // flags are 0x2, 0x2 & 0x3 is nonzero, so the text is set, to null if no title was given.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, title);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
