/*
 * Concrete binding that records which variables changed in a dirty-flag bit mask and applies only
 * those changes to the views. setVariable stores a value, sets its bit and requests a rebind.
 * executeBindings then takes and clears the mask under the object lock and updates each view whose
 * own bit, or the full-invalidate bit 16, is set. The bits are 1 for the click listener, 2 for the
 * title and 4 for the description.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderFreeResourceCenterBindingImpl extends ViewHolderFreeResourceCenterBinding {
    /**
     * Starts at -1, with every bit set, so the binding counts as dirty even before the
     * constructor's invalidateAll narrows the mask to 16.
     */
    public long mDirtyFlags = -1;

    public ViewHolderFreeResourceCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated layout and returns 4 bound views, indexed as the private
        // constructor casts them: 0 the root ConstraintLayout, 1 the description view, 2 the title
        // view, 3 the action view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ViewHolderFreeResourceCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        // Layout tags are cleared once each view is captured, and the root is then tagged with
        // this binding under R.id.dataBinding.
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.actionView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the full-invalidate bit so that the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is included in every mask that executeBindings tests, so a full invalidate
            // refreshes all three views at once.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including 16, means a rebind is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Each accepted id casts the value to its expected type, so a value of the wrong type
        // throws ClassCastException here, while null passes the cast and is stored.
        if (BR.clickListener == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        } else if (BR.title == variableId) {
            this.mTitleText = (String) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(BR.title);
            requestRebind();
        } else if (BR.description == variableId) {
            this.mDescriptionText = (String) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(BR.description);
            requestRebind();
        } else if (BR.ctaText != variableId) {
            return false;
        } else {
            // variable 60 is accepted but not bound to any view
            String unusedText = (String) variable;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a concurrent setVariable either
            // falls into this pass or re-marks its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        String titleText = this.mTitleText;
        String descriptionText = this.mDescriptionText;
        // 20 is 16 | 4, the description bit plus the full bit.
        if ((20 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, descriptionText);
        }
        // 18 is 16 | 2, the title bit plus the full bit.
        if ((18 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, titleText);
        }
        // 17 is 16 | 1; the listener is attached to the action view, not to the root layout.
        if ((dirtyFlags & 17) != 0) {
            this.actionView.setOnClickListener(clickListener);
        }
    }
}
