/*
 * Declares the binding for the student feedback card: title, average rating and total reviews
 * texts, a SimpleRatingBar and ProgressBar pair for each star level from five to one, three nested
 * ClpStudentFeedbackBinding rows for individual reviews, and a StudentFeedbackCardContentView,
 * with a CLPViewModel variable. The constructor only stores the views it is given and registers 12
 * local observable fields with the runtime. Both inflate overloads inflate
 * clp_student_feedback_card; the shorter one supplies DataBindingUtil's default component.
 */
package com.veltaren.android.legacy.databinding;

import com.veltaren.android.ufg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.view.SimpleRatingBar;
import com.veltaren.android.view.clp.content.StudentFeedbackCardContentView;
import com.veltaren.android.viewmodel.clp.CLPViewModel;

public abstract class ClpStudentFeedbackCardBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView averageRatingText;

    public final TextView totalReviewsText;

    public final TextView fiveStarText;

    public final TextView fourStarText;

    public final TextView threeStarText;

    /**
     * Bars and progress views are separate fields for each level, not an array, so code that
     * touches every level must name each of the five pairs.
     */
    public final SimpleRatingBar fiveStarBar;

    public final ProgressBar fiveStarProgress;

    public final SimpleRatingBar fourStarBar;

    public final ProgressBar fourStarProgress;

    public final SimpleRatingBar threeStarBar;

    public final ProgressBar threeStarProgress;

    public final SimpleRatingBar twoStarBar;

    public final ProgressBar twoStarProgress;

    public final SimpleRatingBar oneStarBar;

    public final ProgressBar oneStarProgress;

    /**
     * Each of the three rows is a full ClpStudentFeedbackBinding, so it carries its own view model
     * and review variables and its own nested response binding.
     */
    public final ClpStudentFeedbackBinding firstFeedback;

    public final ClpStudentFeedbackBinding secondFeedback;

    public final ClpStudentFeedbackBinding thirdFeedback;

    /**
     * The card's content view, kept beside the three review rows rather than inside them.
     */
    public final StudentFeedbackCardContentView contentView;

    public CLPViewModel mViewModel;

    public ClpStudentFeedbackCardBinding(Object bindingComponent, View root, TextView titleText, TextView averageRatingText, TextView totalReviewsText, TextView fiveStarText, TextView fourStarText, TextView threeStarText, SimpleRatingBar fiveStarBar, ProgressBar fiveStarProgress, SimpleRatingBar fourStarBar, ProgressBar fourStarProgress, SimpleRatingBar threeStarBar, ProgressBar threeStarProgress, SimpleRatingBar twoStarBar, ProgressBar twoStarProgress, SimpleRatingBar oneStarBar, ProgressBar oneStarProgress, ClpStudentFeedbackBinding firstFeedback, ClpStudentFeedbackBinding secondFeedback, ClpStudentFeedbackBinding thirdFeedback, StudentFeedbackCardContentView contentView) {
        // 12 is the number of local observable fields the runtime allocates listener slots for.
        super(bindingComponent, root, 12);
        this.titleText = titleText;
        this.averageRatingText = averageRatingText;
        this.totalReviewsText = totalReviewsText;
        this.fiveStarText = fiveStarText;
        this.fourStarText = fourStarText;
        this.threeStarText = threeStarText;
        this.fiveStarBar = fiveStarBar;
        this.fiveStarProgress = fiveStarProgress;
        this.fourStarBar = fourStarBar;
        this.fourStarProgress = fourStarProgress;
        this.threeStarBar = threeStarBar;
        this.threeStarProgress = threeStarProgress;
        this.twoStarBar = twoStarBar;
        this.twoStarProgress = twoStarProgress;
        this.oneStarBar = oneStarBar;
        this.oneStarProgress = oneStarProgress;
        this.firstFeedback = firstFeedback;
        this.secondFeedback = secondFeedback;
        this.thirdFeedback = thirdFeedback;
        this.contentView = contentView;
    }


	/**
	 * Delegates to the four-argument overload with the default component, so both paths inflate
	 * the same layout.
	 */
	public static ClpStudentFeedbackCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ClpStudentFeedbackCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		// Inflates clp_student_feedback_card with the caller's component, which is passed through
		// to the runtime and any component-level adapters.
		return ViewDataBinding.<ClpStudentFeedbackCardBinding>inflateInternal(inflater, R.layout.clp_student_feedback_card, root, attachToRoot, component);
	}
}
