/*
 * Binds an enrolled course row: two buttons get their own click listeners, and the other values go
 * to an included course-cart layout. setVariable sets one bit per variable: 0x1 for the primary
 * listener, 0x2 for the instructor name, 0x4 for the course title, 0x8 for the subtitle and 0x10
 * for the continue listener, while 0x20 means rebind all. executeBindings snapshots and clears the
 * bits under the lock, applies each changed value, then flushes the include so its views update in
 * the same pass. A full rebind also marks the card as selected, free and without a badge.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderShoppingCartEnrolledCourseBindingImpl extends ViewHolderShoppingCartEnrolledCourseBinding {

    /**
     * Four slots: the root layout at 0, the continue button at 1, the primary button at 2 and the
     * include's binding at 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    static {
        String[] layouts = {"view_holder_shopping_course_cart"};
        sIncludes.setIncludes(0, layouts, new int[] {3}, new int[] {R.layout.view_holder_shopping_course_cart});
    }
    public long mDirtyFlags = -1L;
    // views
    public final ViewHolderShoppingCourseCartBinding mboundView03;

    public ViewHolderShoppingCartEnrolledCourseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private ViewHolderShoppingCartEnrolledCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes continueButton and slot 2 becomes primaryButton, following the base
        // constructor's parameter order.
        super(bindingComponent, root, (MaterialButton) bindings[1], (MaterialButton) bindings[2]);
        this.continueButton.setTag(null);
        this.primaryButton.setTag(null);
        this.mboundView03 = (ViewHolderShoppingCourseCartBinding) bindings[3];
        if (mboundView03 != null) {
            // Making the include a contained binding lets this binding drive it through
            // executeBindingsOn.
            setContainedBinding(mboundView03);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        View.OnClickListener primaryClickListener;
        String instructorName;
        String courseTitle;
        String subtitle;
        View.OnClickListener continueClickListener;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        primaryClickListener = mPrimaryClickListener;
        instructorName = mInstructorName;
        courseTitle = mCourseTitle;
        subtitle = mSubtitle;
        continueClickListener = mContinueClickListener;

        // bindings
        if ((dirtyFlags & 0x30L) != 0) {
            // Example: after setVariable(BR.getStartedClickListener, l) the flags are 0x10. Only
            // this mask, 0x30, passes, so every other setter is skipped.
            continueButton.setOnClickListener(continueClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The listener set through BR.shareClickListener drives the primary button.
            primaryButton.setOnClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // mInstructorName, set through BR.image, becomes the card's title. mCourseTitle, set
            // through BR.instructorName, is passed as its image URL below.
            mboundView03.setTitle(instructorName);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            mboundView03.setDescription(subtitle);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            mboundView03.setImageUrl(courseTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // These constants have no variable bit, so they are applied only on a full rebind.
            mboundView03.setSelected(Boolean.TRUE);
            mboundView03.setFree(Boolean.TRUE);
            mboundView03.setShowBadge(Boolean.FALSE);
        }
        // Flushes the include so the card setters above take effect in this pass.
        executeBindingsOn(mboundView03);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card also counts.
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment is enough because every mask includes 0x20. The include is then
            // invalidated so that it also rebinds fully.
            mDirtyFlags = 0x20L;
        }
        mboundView03.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids this row does not use return false. A value of the wrong type throws
        // ClassCastException at its cast.
        boolean variableSet = true;
        if (BR.shareClickListener == variableId) {
            this.mPrimaryClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.shareClickListener);
            requestRebind();
        }
        else if (BR.image == variableId) {
            this.mInstructorName = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.image);
            requestRebind();
        }
        else if (BR.instructorName == variableId) {
            this.mCourseTitle = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.instructorName);
            requestRebind();
        }
        else if (BR.title == variableId) {
            this.mSubtitle = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.title);
            requestRebind();
        }
        else if (BR.getStartedClickListener == variableId) {
            this.mContinueClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.getStartedClickListener);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
