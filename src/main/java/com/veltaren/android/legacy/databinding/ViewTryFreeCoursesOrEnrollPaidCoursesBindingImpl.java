/*
 * Binds a fixed layout of ten text views under a constraint-layout root, in two groups named for
 * free and paid courses, and exposes no variables to observe. The static table gives each view id
 * its slot in the array that mapBindings fills. The private constructor checks each slot's type,
 * registers the binding on the root and calls invalidateAll, which marks the binding dirty and
 * asks for a rebind. executeBindings then only clears that mark, because no view has a value bound
 * to it.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

public class ViewTryFreeCoursesOrEnrollPaidCoursesBindingImpl extends ViewTryFreeCoursesOrEnrollPaidCoursesBinding {
    /**
     * Maps each view id to its slot. Slot 0 is the root, so the ten ids take slots 1 to 10 and
     * mapBindings is asked for 11 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.free_courses, 1);
        sViewsWithIds.put(R.id.online_video_content_free, 2);
        sViewsWithIds.put(R.id.certificate_of_completion_free, 3);
        sViewsWithIds.put(R.id.instructor_qa_free, 4);
        sViewsWithIds.put(R.id.instructor_direct_message_free, 5);
        sViewsWithIds.put(R.id.paid_courses, 6);
        sViewsWithIds.put(R.id.online_video_content_paid, 7);
        sViewsWithIds.put(R.id.certificate_of_completion_paid, 8);
        sViewsWithIds.put(R.id.instructor_qa_paid, 9);
        sViewsWithIds.put(R.id.instructor_direct_message_paid, 10);
    }

    /**
     * Starts at -1, so every bit reads as pending. invalidateAll in the constructor narrows it to
     * 1, and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    public ViewTryFreeCoursesOrEnrollPaidCoursesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ViewTryFreeCoursesOrEnrollPaidCoursesBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root);
        // Each bound view is cast to check its type; none of them is kept.
        TextView certificateOfCompletionFree = (TextView) bindings[3];
        TextView certificateOfCompletionPaid = (TextView) bindings[8];
        TextView freeCourses = (TextView) bindings[1];
        TextView instructorDirectMessageFree = (TextView) bindings[5];
        TextView instructorDirectMessagePaid = (TextView) bindings[10];
        TextView instructorQaFree = (TextView) bindings[4];
        TextView instructorQaPaid = (TextView) bindings[9];
        TextView onlineVideoContentFree = (TextView) bindings[2];
        TextView onlineVideoContentPaid = (TextView) bindings[7];
        TextView paidCourses = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the binding can be looked up
        // from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No value is bound, so a pass only marks the binding clean; after it,
            // hasPendingBindings reports false.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
