/*
 * Renders the cart item count into totalText as a plural or singular string. setVariable stores
 * BR.total in mCount and sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings picks the
 * string resource from the count and sets the text.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderShoppingItemTotalBindingImpl extends ViewHolderShoppingItemTotalBinding  {

    /**
     * Bit 0x1 means the count changed and 0x2 means a full rebind; bits 0x4 and 0x8 are added only
     * inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ViewHolderShoppingItemTotalBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ViewHolderShoppingItemTotalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[0]
            );
        this.totalText.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.total == variableId) {
            mCount = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.total);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int count = mCount;
        // A count above 1 takes the plural branch (bit 8, total_items); 1, 0 and negative counts
        // take bit 4 (total_item). For example, 3 formats total_items with 3, and 1 formats
        // total_item with 1.
        long countFlags = dirtyFlags & 3L;
        boolean pluralsCondition = false;
        if (countFlags != 0L) {
            if (count > 1) {
                pluralsCondition = true;
            }
            if (countFlags != 0L) {
                if (pluralsCondition) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }
        String stringIdentifier = null;
        // The flags were cleared at the start of the pass, so only one of bits 4 and 8 is set and
        // only one string is loaded.
        String pluralText = (8L & dirtyFlags) != 0L ? totalText.getResources().getString(R.string.total_items, Integer.valueOf(count)) : null;
        String singularText = (4L & dirtyFlags) != 0L ? totalText.getResources().getString(R.string.total_item, Integer.valueOf(count)) : null;
        long textFlags = dirtyFlags & 3L;
        if (textFlags != 0L) {
            stringIdentifier = pluralsCondition ? pluralText : singularText;
        }
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(this.totalText, stringIdentifier);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Forces a recompute of the text even if the count was never set; in that case mCount
            // is 0 and the singular string is shown.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
