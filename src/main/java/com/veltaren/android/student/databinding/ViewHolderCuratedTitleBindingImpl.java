/*
 * Binds one title string to the TextView at the root of a list row. setVariable stores the string
 * and sets a dirty bit in mDirtyFlags. The next binding pass, executeBindings, copies the string
 * into the view. Both methods touch the flags under the object's lock, so setting the title only
 * schedules the change and the text updates on the next rebind.
 */
package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderCuratedTitleBindingImpl extends ViewHolderCuratedTitleBinding  {

    public final TextView mboundView0;

    public ViewHolderCuratedTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot, and slot 0 is the root TextView itself; no id table
        // is passed because no other view is reached.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ViewHolderCuratedTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root with this binding lets the data binding library find the existing
        // binding for this view instead of building another.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 full-refresh bit is set, and executeBindings' 0x3 mask includes it,
                // so the text is pushed even if the title was never set, in which case it is null.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.text is accepted; any other id returns false so the caller learns the layout has
        // no such variable.
        if (BR.text == variableId) {
            this.mTitle = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.text);
            requestRebind();
        }
        else {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.mTitle;
        // Example: after setVariable the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text is
        // written; a pass with flags 0 leaves the TextView untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, title);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
