package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.data.model.Review;

/**
 * One review of the reviews section; the including binding hands each item its review.
 */
public abstract class ClpStudentFeedbackItemBinding extends ViewDataBinding {

    public ClpStudentFeedbackItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setReview(Review review);
}
