/*
 * Binds six views from six variables: a Boolean sets the header's visibility, one string is the
 * icon's image source, two strings fill text views, and two click listeners go to a button and a
 * footer view. setVariable stores a value, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the bits and updates only the views whose bit, or the
 * full-refresh bit 0x40, is set. The constructor ends with invalidateAll, so the first pass sets
 * every view.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.commonui.util.CommonDataBindingAdapters;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderPostEnrollmentNowEnrolledInBindingImpl extends ViewHolderPostEnrollmentNowEnrolledInBinding {

    /**
     * Puts the enrolledIntoTitle view, found by id, into slot 7 of the mapBindings array; nothing
     * below reads that slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.enrolledIntoTitle, 7);
    }

    public ViewHolderPostEnrollmentNowEnrolledInBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 8 slots: slot 0 is a RelativeLayout, slots 1 to 6 are the bound
        // views and slot 7 is the id-mapped title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ViewHolderPostEnrollmentNowEnrolledInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (MaterialButton) bindings[4]
            , bindingComponent
            );
        // Clears the tags that mapBindings used to find each view, so those tags are free for
        // other use.
        this.headerView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.actionButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.footerView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the library can look it up
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone is enough: every mask in
                // executeBindings includes it, so the next pass updates all six views.
                mDirtyFlags = 0x40L;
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
        // Bits per variable: 0x1 enrolled flag, 0x2 image source, 0x4 button listener, 0x8 footer
        // listener, 0x10 detail text, 0x20 subtitle text. An unknown id stores nothing and returns
        // false.
        if (BR.failedToLoadRecommendedCourses == variableId) {
            this.mEnrolledFlag = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.failedToLoadRecommendedCourses);
            requestRebind();
        }
        else if (BR.enrolledCourseImageViewUrl == variableId) {
            this.mCourseTitleText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.enrolledCourseImageViewUrl);
            requestRebind();
        }
        else if (BR.getStartedClickListener == variableId) {
            this.mPrimaryClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.getStartedClickListener);
            requestRebind();
        }
        else if (BR.shareThisCourseClickListener == variableId) {
            this.mSecondaryClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.shareThisCourseClickListener);
            requestRebind();
        }
        else if (BR.enrolledCourseTitle == variableId) {
            this.mHeaderText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.enrolledCourseTitle);
            requestRebind();
        }
        else if (BR.enrolledCourseInstructor == variableId) {
            this.mEnrolledInText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.enrolledCourseInstructor);
            requestRebind();
        }
        else {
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
        // Copies and zeroes the bits under the lock. A setVariable call after this sets new bits
        // and requests another pass, so no change is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Boolean enrolledFlag = mEnrolledFlag;
        String courseTitleText = mCourseTitleText;
        View.OnClickListener primaryClickListener = mPrimaryClickListener;
        View.OnClickListener secondaryClickListener = mSecondaryClickListener;
        String headerText = mHeaderText;
        String enrolledInText = mEnrolledInText;
        // a null flag counts as false, so the result is then true
        boolean notEnrolled = false;

        // Example: if only BR.failedToLoadRecommendedCourses was set to TRUE, the bits are 0x1 and
        // this mask matches. notEnrolled is then false, and setVisible gets false for headerView.
        if ((dirtyFlags & 0x41L) != 0) {
            notEnrolled = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(enrolledFlag)));
        }

        if ((dirtyFlags & 0x41L) != 0) {
            CommonDataBindingAdaptersKt.setVisible(this.headerView, notEnrolled);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The string stored under BR.enrolledCourseImageViewUrl is the image source here; the
            // other arguments are fixed.
            CommonDataBindingAdapters.loadImage(this.iconView, courseTitleText, null, 0f, 0f, 0f, false, false, false, 0f);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.subtitleView.setText(enrolledInText);
        }
        // Example: setting only BR.enrolledCourseTitle leaves bits 0x10. That matches 0x50 and no
        // other mask, so only detailView changes.
        if ((dirtyFlags & 0x50L) != 0) {
            this.detailView.setText(headerText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.actionButton.setOnClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.footerView.setOnClickListener(secondaryClickListener);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x40
     * before any pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
