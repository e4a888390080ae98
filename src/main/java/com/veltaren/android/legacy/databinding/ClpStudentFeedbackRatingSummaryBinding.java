/*
 * Declares the rating summary binding: a LinearLayout and a TextView captured at construction,
 * plus a CLPViewModel variable that subclasses assign through setViewModel and callers read
 * through getViewModel. The 2 passed to the base constructor reserves two local observable slots
 * for the implementation to use.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.viewmodel.clp.CLPViewModel;

public abstract class ClpStudentFeedbackRatingSummaryBinding extends ViewDataBinding {

    // variables
    protected CLPViewModel viewModel;

    public CLPViewModel getViewModel() {
      return viewModel;
    }
    // views
    public final TextView ratingText;
    public final LinearLayout ratingLayout;

    public ClpStudentFeedbackRatingSummaryBinding(View _root, LinearLayout ratingLayout,       // linearlayout
            TextView ratingText,      // textView
            Object _bindingComponent
        ) {
        super(_bindingComponent, _root, 2);
        this.ratingText = ratingText;
        this.ratingLayout = ratingLayout;
    }
    public abstract void setViewModel(CLPViewModel ViewModel);
    
}
