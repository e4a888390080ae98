/*
 * Binds a discover filter category row by writing the bound name into a single TextView. Setting
 * BR.name stores the string, marks bit 0x1 and requests a rebind. executeBindings then copies the
 * name into the text view whenever bit 0x1 or the invalidate-all bit 0x2 is pending.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderDiscoverFilterCategoryBindingImpl extends ViewHolderDiscoverFilterCategoryBinding {

    public long mDirtyFlags = -1L;
    public final TextView categoryText;

    public ViewHolderDiscoverFilterCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses one slot, with the tagged text view at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ViewHolderDiscoverFilterCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        // The text view is held in this subclass, since the abstract parent declares no views.
        this.categoryText = (TextView) bindings[0];
        this.categoryText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because the only mask, 0x3, includes it.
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
        if (BR.name == variableId) {
            this.categoryName = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.name);
            requestRebind();
        }
        else {
            // Any other id reports false, so the caller knows the variable does not belong to this
            // layout.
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
        java.lang.String categoryName = this.categoryName;

        // Example: after setVariable(BR.name, "Topics") the flags are 0x1. Since 0x1 & 0x3 is
        // nonzero, the text is written; with no change pending, the view is left alone.
        long dirtyFlagsShouldbeOne = (dirtyFlags & 0x3L);
        if (dirtyFlagsShouldbeOne != 0) {
            TextViewBindingAdapter.setText(this.categoryText, categoryName);
        }
    }
}
