/*
 * Concrete binding whose only variable is the title text. Setting it stores the value, marks bit 1
 * of the dirty mask and asks for a rebind; executeBindings takes and resets the mask under the
 * lock, then writes the text. Bit 2 marks a full invalidate.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderHeaderSearchBindingImpl extends ViewHolderHeaderSearchBinding {
    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1;

    public ViewHolderHeaderSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ViewHolderHeaderSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[0]);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id except title is refused with false, and nothing is changed.
        if (BR.title != variableId) {
            return false;
        }
        // The cast throws ClassCastException for a value that is not a String; null is kept as it
        // is.
        this.mText = (String) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.title);
        requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String text = this.mText;
        // 3 joins bit 2 and bit 1, so the title view is updated after a title change or any full
        // invalidate, including the first one.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, text);
        }
    }
}
