/*
 * Declares the six views of a review row (title, rating bar, menu button, date, body and helpful
 * count) and seven bound values. The constructor only stores the views and registers no observed
 * fields. mRatingValue is a primitive float that starts at 0, while mIsRecommended is a Boolean
 * that starts as null.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.view.SimpleRatingBar;

public abstract class ViewHolderClpReviewBinding extends ViewDataBinding  {

    public final TextView titleView;
    public final SimpleRatingBar ratingBar;
    public final ImageButton menuButton;
    public final TextView dateView;
    public final TextView bodyView;
    public final TextView helpfulCountView;
    public String mReviewerName;
    public String mReviewBody;
    public float mRatingValue;
    public String mReviewTitle;
    public Boolean mIsRecommended;
    public View.OnClickListener mHelpfulClickListener;
    public String mReviewDate;

    public ViewHolderClpReviewBinding(Object bindingComponent, View root, TextView titleView, SimpleRatingBar ratingBar, ImageButton menuButton, TextView dateView, TextView bodyView, TextView helpfulCountView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.ratingBar = ratingBar;
        this.menuButton = menuButton;
        this.dateView = dateView;
        this.bodyView = bodyView;
        this.helpfulCountView = helpfulCountView;
    }

}
