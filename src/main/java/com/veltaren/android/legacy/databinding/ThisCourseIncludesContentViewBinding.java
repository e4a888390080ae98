/*
 * Declares the shared handles for a course-contents section: seven row views, each an
 * icon-and-text view, plus the view model the rows read from. The implementing subclass passes the
 * rows in from its bindings array and fills them from the view model's observables.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.subview.TopAlignedCompoundDrawableTextView;
import com.veltaren.android.viewmodel.clp.CLPViewModel;

public abstract class ThisCourseIncludesContentViewBinding extends ViewDataBinding {
    public final TopAlignedCompoundDrawableTextView articlesView;
    public final TopAlignedCompoundDrawableTextView assignmentsView;
    public final TopAlignedCompoundDrawableTextView lifetimeAccessView;
    public final TopAlignedCompoundDrawableTextView codingExercisesView;
    public final TopAlignedCompoundDrawableTextView onDemandHoursView;
    public final TopAlignedCompoundDrawableTextView quizzesView;
    public final TopAlignedCompoundDrawableTextView supplementaryAssetsView;

    /**
     * Set by the subclass when the course variable is assigned; while it is null, every row is
     * hidden.
     */
    public CLPViewModel mViewModel;

    public ThisCourseIncludesContentViewBinding(Object _bindingComponent, View _root, TopAlignedCompoundDrawableTextView articlesView, TopAlignedCompoundDrawableTextView assignmentsView, TopAlignedCompoundDrawableTextView lifetimeAccessView, TopAlignedCompoundDrawableTextView codingExercisesView, TopAlignedCompoundDrawableTextView onDemandHoursView, TopAlignedCompoundDrawableTextView quizzesView, TopAlignedCompoundDrawableTextView supplementaryAssetsView) {
        // Reserves nine local field ids, matching the nine observables the subclass registers as
        // ids 0 to 8.
        super(_bindingComponent, _root, 9);
        this.articlesView = articlesView;
        this.assignmentsView = assignmentsView;
        this.lifetimeAccessView = lifetimeAccessView;
        this.codingExercisesView = codingExercisesView;
        this.onDemandHoursView = onDemandHoursView;
        this.quizzesView = quizzesView;
        this.supplementaryAssetsView = supplementaryAssetsView;
    }
}
