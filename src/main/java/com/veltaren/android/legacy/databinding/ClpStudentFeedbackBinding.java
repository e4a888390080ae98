/*
 * Declares the binding for one student review row: name, date and comment texts, a more button, a
 * SimpleRatingBar and a nested binding for the response block. Its variables are a CLPViewModel
 * and a Review, set by the implementation. The two inflate overloads differ only in the component:
 * the three-argument one passes DataBindingUtil's default, and the four-argument one inflates
 * clp_student_feedback with the component it is given.
 */
package com.veltaren.android.legacy.databinding;

import com.veltaren.android.ufg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.view.SimpleRatingBar;
import com.veltaren.android.data.model.Review;
import com.veltaren.android.viewmodel.clp.CLPViewModel;

public abstract class ClpStudentFeedbackBinding extends ViewDataBinding {

    /**
     * Binding of the included response layout; the views of that block are reached through it and
     * not through fields of this class.
     */
    public final ClpStudentFeedbackResponseBinding responseBinding;

    public final TextView nameText;

    public final TextView dateText;

    public final ImageButton moreButton;

    public final SimpleRatingBar ratingBar;

    public final TextView commentText;

    public CLPViewModel mViewModel;

    public Review mReview;

    public ClpStudentFeedbackBinding(Object bindingComponent, View root, ClpStudentFeedbackResponseBinding responseBinding, TextView nameText, TextView dateText, ImageButton moreButton, SimpleRatingBar ratingBar, TextView commentText) {
        // The 2 tells the runtime how many local observable fields this binding tracks.
        super(bindingComponent, root, 2);
        this.responseBinding = responseBinding;
        this.nameText = nameText;
        this.dateText = dateText;
        this.moreButton = moreButton;
        this.ratingBar = ratingBar;
        this.commentText = commentText;
    }

    public abstract void setViewModel(CLPViewModel viewModel);

    public abstract void setReview(Review Review);


	public static ClpStudentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Delegates with the default component, so both overloads inflate the same layout.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ClpStudentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.<ClpStudentFeedbackBinding>inflateInternal(inflater, R.layout.clp_student_feedback, root, attachToRoot, component);
	}
}
