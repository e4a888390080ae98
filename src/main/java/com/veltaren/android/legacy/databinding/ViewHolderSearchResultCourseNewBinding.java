/*
 * Abstract binding for a course search result. It holds thirteen final view references handed to
 * its constructor, and public fields for the values to show: texts, image URL, price data, rating
 * and count, free, enrolled and highlight flags, listeners and a tracking source. It passes 0
 * observed local fields, so no field changes are watched.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.commonui.view.SimpleRatingBar;
import com.veltaren.android.data.model.PriceState;
import com.veltaren.android.payment.pricing.CoursePriceInfo;
import com.veltaren.android.payment.pricing.OnPriceViewedListener;
import com.veltaren.android.view.CourseBadgeViewNew;
import com.veltaren.android.view.PriceTextView;

public abstract class ViewHolderSearchResultCourseNewBinding extends ViewDataBinding {
  /**
   * A primitive long, so it is 0 until set.
   */
  public long mCourseId;

  public final CourseBadgeViewNew badgeView;

  public final MaterialButton actionButton;

  public final ImageView courseImage;

  public final TextView titleView;

  public final TextView headlineView;

  public final TextView instructorView;

  public final TextView ratingCountView;

  public final TextView labelView;

  public final TextView subtitleView;

  public final PriceTextView priceView;

  public final TextView durationView;

  public final SimpleRatingBar ratingBar;

  public final TextView bottomTextView;

  public boolean mIsFree;

  public boolean mIsEnrolled;

  public String mActionText;

  public String mImageUrl;

  public String mTitle;

  public String mSubtitle;

  public String mInstructorName;

  public String mPrice;

  public String mPriceLabel;

  public String mOriginalPrice;

  public PriceState mPriceState;

  public CoursePriceInfo mPriceInfo;

  public String mLabel;

  public String mDuration;

  public float mRating;

  public int mCount;

  public View.OnClickListener mItemClickListener;

  /**
   * A boxed Boolean, unlike mIsFree, so it can also be null.
   */
  public Boolean mIsFree2;

  public OnPriceViewedListener mPriceViewedListener;

  public String mTrackingSource;

  public boolean mIsHighlighted;

  public String mRatingText;

  /**
   * Takes the views in a fixed order; a subclass passing views from its bindings array must keep
   * to this order, or a view lands in the wrong field.
   */
  public ViewHolderSearchResultCourseNewBinding(Object _bindingComponent, View _root,
      CourseBadgeViewNew badgeView, MaterialButton actionButton,
      ImageView courseImage, TextView titleView, TextView headlineView, TextView instructorView,
      TextView ratingCountView, TextView labelView, TextView subtitleView, PriceTextView priceView,
      TextView durationView, SimpleRatingBar ratingBar, TextView bottomTextView) {
    // Passes 0 as the count of observed local fields, so onFieldChange receives no field changes
    // to act on.
    super(_bindingComponent, _root, 0);
    this.badgeView = badgeView;
    this.actionButton = actionButton;
    this.courseImage = courseImage;
    this.titleView = titleView;
    this.headlineView = headlineView;
    this.instructorView = instructorView;
    this.ratingCountView = ratingCountView;
    this.labelView = labelView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.durationView = durationView;
    this.ratingBar = ratingBar;
    this.bottomTextView = bottomTextView;
  }
}
