package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.view.SimpleRatingBar;
import com.veltaren.android.viewmodel.clp.CLPViewModel;

/**
 * Base for the rating chart: the first row's count text, progress bar and rating bar, and the
 * CLPViewModel whose star percentages fill the rows.
 */
public abstract class ClpStudentFeedbackRatingChartBinding extends ViewDataBinding {

    // variables
    protected CLPViewModel viewModel;

    public CLPViewModel getViewModel() {
      return viewModel;
    }
    // views
    public final TextView ratingText;
    public final ProgressBar progressBar;
    public final SimpleRatingBar ratingBar;

    public ClpStudentFeedbackRatingChartBinding(Object _bindingComponent, View _root, TextView ratingText, ProgressBar progressBar, SimpleRatingBar ratingBar) {
        // Six observable slots: the view model and its five star-percentage fields.
        super(_bindingComponent, _root, 6);
        this.ratingText = ratingText;
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
    }
    public abstract void setViewModel(CLPViewModel ViewModel);
}
