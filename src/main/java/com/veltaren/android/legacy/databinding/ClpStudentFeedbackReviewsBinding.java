/*
 * Declares the binding for a block of three review rows. Each row is an included item layout
 * exposed as its own child binding, and a CLPViewModel variable is set through setViewModel. The 5
 * reserves five local observable slots, which the implementation uses for the three children, the
 * view model and its review list.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.viewmodel.clp.CLPViewModel;

public abstract class ClpStudentFeedbackReviewsBinding extends ViewDataBinding {

    // variables
    protected CLPViewModel viewModel;

    public CLPViewModel getViewModel() {
      return viewModel;
    }
    // views
    public final ClpStudentFeedbackItemBinding firstItem;
    public final ClpStudentFeedbackItemBinding secondItem;
    public final ClpStudentFeedbackItemBinding thirdItem;

    public ClpStudentFeedbackReviewsBinding(Object _bindingComponent, View _root, ClpStudentFeedbackItemBinding firstItem,      // include
            ClpStudentFeedbackItemBinding secondItem,      // include
            ClpStudentFeedbackItemBinding thirdItem      // include
        ) {
        super(_bindingComponent, _root, 5);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }
    public abstract void setViewModel(CLPViewModel ViewModel);
    
}
