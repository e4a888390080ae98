/*
 * Binds a header row's text. setVariable under BR.title stores the string and sets bit 0x1, and
 * executeBindings writes it to the text view when that bit or the rebind-all bit 0x2 is set, after
 * clearing the flags under the instance lock.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderSavedForLaterOrWishlistHeaderBindingImpl extends ViewHolderSavedForLaterOrWishlistHeaderBinding {

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    public ViewHolderSavedForLaterOrWishlistHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The root view is the text view itself, found in slot 0 of a one-slot mapping.
        super(bindingComponent, root, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.headerTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String headerText;
        // Snapshotting and clearing under the lock means a racing setVariable leaves its bit set
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        headerText = mHeaderText;

        if ((dirtyFlags & 0x3L) != 0) {
            // Goes through the data binding text adapter, which leaves the view untouched when the
            // new text matches the current one.
            TextViewBindingAdapter.setText(headerTextView, headerText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment is enough, since the only mask, 0x3, already contains 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.title == variableId) {
            this.mHeaderText = (String) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.title);
            requestRebind();
        }
        else {
            // Any other id changes nothing and returns false.
            variableSet = false;
        }
        return variableSet;
    }
}
