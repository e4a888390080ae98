/*
 * Binds a professional field item whose name TextView is also the click target. setVariable
 * records the listener or the text with its own dirty bit and requests a rebind. executeBindings
 * clears the bits under the lock and writes only the parts whose mask matches.
 */
package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderProfessionalFieldItemBindingImpl extends ViewHolderProfessionalFieldItemBinding  {

    public ViewHolderProfessionalFieldItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is called inline for one slot, and its slot 0, the root TextView, becomes
        // nameView.
        super(bindingComponent, root
            , (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The 0x4 full-refresh bit lies in both the 0x5 and 0x6 masks, so the first pass
                // sets both parts.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        }
        else if (BR.text == variableId) {
            this.mFieldName = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        View.OnClickListener clickListener = mClickListener;
        String fieldName = mFieldName;
        // Example: after only the text changes, the flags are 0x2; 0x2 & 0x5 is zero, so the
        // listener is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.nameView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null name clears the shown text.
            TextViewBindingAdapter.setText(this.nameView, fieldName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): fieldName
        flag 2 (0x4L): null
    flag mapping end*/
}
