/*
 * Binds a discover pill by putting the bound text into the pill's TextView and the click listener
 * on its enclosing LinearLayout, so taps anywhere on the pill reach the listener. Bit 0x1 marks
 * the listener, 0x2 the text (set through BR.categoryTitle) and 0x4 a full invalidation.
 * executeBindings takes and clears these bits under the lock and writes each view only when its
 * mask matches.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderDiscoverPillBindingImpl extends ViewHolderDiscoverPillBinding {

    public long mDirtyFlags = -1L;
    public final LinearLayout pillLayout;

    public ViewHolderDiscoverPillBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses two tagged slots: the LinearLayout at 0 and the text view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ViewHolderDiscoverPillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
        );
        // The layout is kept by this subclass because the parent's constructor takes only the text
        // view.
        this.pillLayout = (LinearLayout) bindings[0];
        this.pillLayout.setTag(null);
        this.pillText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is shared by both masks, so this one bit refreshes both the text and the
            // listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        } else if (BR.categoryTitle == variableId) {
            // The categoryTitle variable is what fills the text field.
            this.text = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.categoryTitle);
            requestRebind();
        } else {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        java.lang.String text = this.text;

        // Example: setVariable(BR.clickListener, l) leaves 0x1. Since 0x1 & 0x5 is nonzero and 0x1
        // & 0x6 is zero, only the listener is reattached.
        long dirtyFlagsShouldbeOne = (dirtyFlags & 0x5L);
        long dirtyFlagsShouldbeOne1 = (dirtyFlags & 0x6L);
        if (dirtyFlagsShouldbeOne1 != 0) {
            TextViewBindingAdapter.setText(this.pillText, text);
        }
        if (dirtyFlagsShouldbeOne != 0) {
            this.pillLayout.setOnClickListener(clickListener);
        }
    }
}
