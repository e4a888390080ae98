/*
 * Binds a single see-all button. setVariable stores the content string and the click listener in
 * fields of the base class, sets one dirty bit for each, and requests a rebind. executeBindings
 * then applies only the parts whose bits are set. Bit 0x1 tracks the content, 0x2 tracks the
 * listener, and 0x4 means rebind everything. The flag word is read and cleared under the instance
 * lock, so a setVariable that races with a pass is either applied in that pass or leaves its bit
 * for the next one.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderCartSeeAllBindingImpl extends ViewHolderCartSeeAllBinding {

    /**
     * Starts with every bit set, so nothing is skipped before the constructor's invalidateAll
     * narrows the word to the rebind-all bit.
     */
    public long dirtyFlags = -1L;

    public ViewHolderCartSeeAllBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout's root view is itself the button, so the one-slot array from mapBindings
        // holds it at index 0.
        super(bindingComponent, root, (MaterialButton) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.seeAllButton.setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String label;
        View.OnClickListener clickListener;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        label = mContent;
        clickListener = mClickListener;
        String viewHolderCartSeeAllT0xandroidResourcesGetStringR2 = null;
        // Mask 5 means the content or rebind-all bit. For example, after setVariable(BR.content,
        // ...) the flags are 0x1, so the description is rebuilt, while the listener test with mask
        // 6 fails and the listener is left alone.
        long andFlag = dirtyFlags & 5L;
        if (andFlag != 0L) {
            viewHolderCartSeeAllT0xandroidResourcesGetStringR2 = seeAllButton.getResources().getString(R.string.see_all_content_description, label);
        }
        if ((6L & dirtyFlags) != 0L) {
            seeAllButton.setOnClickListener(clickListener);
        }
        if (andFlag != 0L) {
            // The content description is written only when the build SDK level is at least 4,
            // under the same mask as the string built above.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                seeAllButton.setContentDescription(viewHolderCartSeeAllT0xandroidResourcesGetStringR2);
            }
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
            // Assigning rather than OR-ing loses nothing, because both masks in executeBindings
            // include 0x4.
            dirtyFlags = 4;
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
        if (BR.content == variableId) {
            this.mContent = (String) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.content);
            requestRebind();
        }
        else if (BR.clickListener == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        }
        else {
            // Any other id leaves the fields untouched and returns false, so the caller can tell
            // that this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }
}
