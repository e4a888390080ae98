/*
 * Binds six variables of a top-instructor list row to its views: an avatar, a row click listener
 * and four text views, two of which show counts formatted from string resources. setVariable
 * stores a value, sets that variable's bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits under the lock on this, and updates only the views whose bit, or
 * the full-rebind bit 0x40, is set.
 */
package com.veltaren.android.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.util.DataBindingAdapters;

public class ViewHolderTopInstructorBindingImpl extends ViewHolderTopInstructorBinding {

    /**
     * Maps the two count text views, which have ids but no binding tag, to binding slots 6 and 7,
     * so mapBindings finds them alongside the tagged views in slots 0 to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.num_students_text, 6);
        sViewsWithIds.put(R.id.num_courses_text, 7);
    }

    public ViewHolderTopInstructorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree into an eight-slot array, and the private
        // constructor picks the six bound views out of it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ViewHolderTopInstructorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                );
        this.nameView.setTag(null);
        this.avatarView.setTag(null);
        this.ratingView.setTag(null);
        this.countView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding so it can be looked up
        // from the view, then marks everything dirty so the first pass fills all views.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit rather than ORing it in; every mask tested in
                // executeBindings includes 0x40, so each view is refreshed on the next pass.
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
        // A recognised id stores the value, sets one dirty bit and schedules a rebind. An
        // unrecognised id changes nothing and returns false, so the caller knows this binding does
        // not own that variable.
        boolean variableSet = true;
        if (BR.image == variableId) {
            this.mInstructorName = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.image);
            requestRebind();
        }
        else if (BR.clickListener == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        }
        else if (BR.title == variableId) {
            this.mHeadline = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.title);
            requestRebind();
        }
        else if (BR.numCourses == variableId) {
            this.mStudentCount = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.numCourses);
            requestRebind();
        }
        else if (BR.description == variableId) {
            this.mInstructorTitle = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.description);
            requestRebind();
        }
        else if (BR.numStudents == variableId) {
            this.mReviewCount = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.numStudents);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so bound values change only through setVariable or
        // invalidateAll.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setVariable racing with this
        // pass sets a fresh bit and triggers another pass, rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String instructorName = this.mInstructorName;
        View.OnClickListener clickListener = this.mClickListener;
        String headline = this.mHeadline;
        int studentCount = this.mStudentCount;
        String instructorTitle = this.mInstructorTitle;
        int reviewCount = this.mReviewCount;
        String studentCountViewAndroidStringFormattedNumCoursesStudentCount = null;
        String reviewCountViewAndroidStringTotalNumOfEnrolledUsersInstructorHasReviewCount = null;

        // Example: setting BR.numCourses sets 0x8, which matches mask 0x48, so ratingView gets
        // formatted_num_courses filled with mStudentCount. With neither bit set the string stays
        // null, and the matching setText below is skipped as well.
        if ((dirtyFlags & 0x48L) != 0) {
            studentCountViewAndroidStringFormattedNumCoursesStudentCount = this.ratingView.getResources().getString(R.string.formatted_num_courses, studentCount);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            reviewCountViewAndroidStringTotalNumOfEnrolledUsersInstructorHasReviewCount = this.countView.getResources().getString(R.string.total_num_of_enrolled_users_instructor_has, reviewCount);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, instructorTitle);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            DataBindingAdapters.loadCircleImage(this.avatarView, instructorName);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.ratingView, studentCountViewAndroidStringFormattedNumCoursesStudentCount);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.countView, reviewCountViewAndroidStringTotalNumOfEnrolledUsersInstructorHasReviewCount);
        }
        // The listener goes on the row root, so a tap anywhere in the row fires it; a null value
        // clears it.
        if ((dirtyFlags & 0x42L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, headline);
        }
    }
    // Bits 0x1-0x20 mark the six changed variables, 0x40 requests a full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
