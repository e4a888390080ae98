/*
 * Binds one title string onto a TextView that is itself the layout root. setVariable stores the
 * title and sets bit 0x1, invalidateAll sets 0x2, and executeBindings clears the bits under the
 * lock and writes the text when either bit is set.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderFeaturedCarouselTitleBindingImpl extends ViewHolderFeaturedCarouselTitleBinding {

    public ViewHolderFeaturedCarouselTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single slot: the root view is the title TextView at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ViewHolderFeaturedCarouselTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[0]
        );
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the initial all-ones value and keeps only the
                // full-rebind bit.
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
        if (BR.title == variableId) {
            this.title = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.title);
            requestRebind();
        }
        else {
            // Any id other than BR.title changes nothing and returns false.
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
        String title = this.title;

        // 0x3 is the title bit 0x1 plus the full-rebind bit 0x2; a null title is passed to setText
        // as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    // Dirty bits: 0x1 title, 0x2 full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
