/*
 * Shows a single tag name in one text view. setVariable stores the name and sets a dirty bit.
 * invalidateAll sets the full-refresh bit. executeBindings copies the name into the view when
 * either bit is set.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderBadgeTagBindingImpl extends ViewHolderBadgeTagBinding  {

    // variables
    public long mDirtyFlags = -1L;

    public ViewHolderBadgeTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout maps into a single slot, with no includes and no id-only views, and that one
        // view becomes tagView.
        super(bindingComponent, root, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.tagView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 start value with bit 0x2, so the first pass writes the text.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tagName = this.tagName;

        // 0x3 covers a new tag name (0x1) and a full refresh (0x2), so either one rewrites the
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.tagView, tagName);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observable, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The BR.tag id fills the tagName field. Any other id returns false.
        if (BR.tag == variableId) {
            this.tagName = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.tag);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): tagName
        flag 1 (0x2L): null
    flag mapping end*/
}
