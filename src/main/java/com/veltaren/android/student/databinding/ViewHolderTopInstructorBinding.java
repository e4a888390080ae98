/*
 * Declares the root layout, the name, avatar, rating, count and title views of an instructor card,
 * plus the headline, title, name, click listener and two counts as plain, unobserved fields.
 */
package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderTopInstructorBinding extends ViewDataBinding {

    public final TextView nameView;

    public final ImageView avatarView;

    public final TextView ratingView;

    public final TextView countView;

    public final ConstraintLayout rootLayout;

    public final TextView titleView;

    public String mHeadline;

    public String mInstructorTitle;

    public View.OnClickListener mClickListener;

    public String mInstructorName;

    /**
     * mStudentCount and mReviewCount are primitive ints, so either reads 0 until set, rather than
     * null.
     */
    public int mStudentCount;

    public int mReviewCount;

    public ViewHolderTopInstructorBinding(Object _bindingComponent, View _root, TextView nameView, ImageView avatarView, TextView ratingView, TextView countView, ConstraintLayout rootLayout, TextView titleView) {
        // Zero observable slots: none of the variables is watched for changes.
        super(_bindingComponent, _root, 0);
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.ratingView = ratingView;
        this.countView = countView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}
