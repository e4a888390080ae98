/*
 * Holds the four views found in the review header layout, together with the fields that
 * ViewHolderClpReviewHeaderBindingImpl fills from setVariable and reads in executeBindings.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.view.SimpleRatingBar;

public abstract class ViewHolderClpReviewHeaderBinding extends ViewDataBinding {
    /**
     * mAverageRating feeds the formatted rating text, mRating feeds the star bar and mTitle feeds
     * titleView in the subclass.
     */
    public float mAverageRating;
    public float mRating;
    public String mTitle;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final SimpleRatingBar ratingBar;
    public final TextView ratingTextView;

    public ViewHolderClpReviewHeaderBinding(Object component, View view
        , ConstraintLayout rootLayout
        , TextView titleView
        , SimpleRatingBar ratingBar
        , TextView ratingTextView
    ) {
        // The 0 tells ViewDataBinding that this layout has no observable fields to track.
        super(component, view, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.ratingBar = ratingBar;
        this.ratingTextView = ratingTextView;
    }
}
