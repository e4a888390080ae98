/*
 * Binds two click listeners and two strings onto an upsell row's buttons and title. Each
 * setVariable branch stores its value, ORs its own bit and schedules a rebind: secondary listener
 * 0x1, title 0x2, description 0x4, primary listener 0x8, while invalidateAll uses 0x10 to force
 * everything. executeBindings copies and clears the mask under the lock, then writes each view
 * property whose own bit or 0x10 is set, so one changed variable touches only its own view.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderSubsUpsellBindingImpl extends ViewHolderSubsUpsellBinding {

    /**
     * Views that carry an id but get no variable are mapped to slots 4 and 5 so mapBindings still
     * finds them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thrive_in_your_career, 4);
        sViewsWithIds.put(R.id.upsell_description, 5);
    }

    public ViewHolderSubsUpsellBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 to 3 are the bound buttons and title, 4 and
        // 5 are the id-only TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ViewHolderSubsUpsellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[1]
            , (TextView) bindings[3]
            , (MaterialButton) bindings[2]
            );
        // views with an id that nothing binds
        TextView thriveInYourCareer = (TextView) bindings[4];
        TextView upsellDescription = (TextView) bindings[5];
        this.primaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.secondaryButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 lies above all four variable bits and appears in every mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.primaryClickListener == variableId) {
            this.mPrimaryClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.primaryClickListener);
            requestRebind();
        }
        else if (BR.titleText == variableId) {
            this.mTitleText = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.titleText);
            requestRebind();
        }
        else if (BR.buttonText == variableId) {
            // The buttonText id fills mDescriptionText under bit 0x4.
            this.mDescriptionText = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.buttonText);
            requestRebind();
        }
        else if (303 == variableId) {
            this.mSecondaryClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(303);
            requestRebind();
        }
        else {
            // An unknown id returns false and leaves the flags and views untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener secondaryClickListener = mSecondaryClickListener;
        java.lang.String titleText = mTitleText;
        java.lang.String descriptionText = mDescriptionText;
        android.view.View.OnClickListener primaryClickListener = mPrimaryClickListener;
        // 0x18 is the primary-listener bit 0x8 plus 0x10; setting only the title gives flags 0x2,
        // 0x2 & 0x18 is zero so this listener is not reapplied, while 0x2 & 0x12 is nonzero so the
        // title is written.
        if ((dirtyFlags & 0x18L) != 0) {
            this.primaryButton.setOnClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // secondaryButton's text (bit 0x4) and listener (bit 0x1) are checked separately, so
            // either can change alone.
            TextViewBindingAdapter.setText(this.secondaryButton, descriptionText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
