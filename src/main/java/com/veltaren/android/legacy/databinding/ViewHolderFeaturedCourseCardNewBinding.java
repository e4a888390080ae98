/*
 * Abstract binding base for a featured course card. The final fields hold the card's views, which
 * the concrete binding's constructor passes in a fixed order, and the mutable fields hold the
 * variables that binding writes into those views. The super call declares no observed fields.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.view.SimpleRatingBar;
import com.veltaren.android.data.model.PriceState;
import com.veltaren.android.payment.pricing.CoursePriceInfo;
import com.veltaren.android.payment.pricing.OnPriceViewedListener;
import com.veltaren.android.view.CourseBadgeViewNew;
import com.veltaren.android.view.PriceTextView;

public abstract class ViewHolderFeaturedCourseCardNewBinding extends ViewDataBinding {
    public final CourseBadgeViewNew badgeView;
    public String badgeText;
    public String badgeType;
    public final View colorView;
    public View.OnClickListener cardClickListener;
    public final TextView headlineView;
    public String imageUrl;
    public final ImageView imageView;
    public long courseId;
    public final PriceTextView priceView;
    public OnPriceViewedListener priceViewedListener;
    public CoursePriceInfo priceInfo;
    /**
     * The concrete binding passes this flag unchanged to setGone on the price view.
     */
    public boolean priceGone;
    public String priceLabel;
    public PriceState priceState;
    public float rating;
    public final SimpleRatingBar ratingBar;
    public final TextView ratingTextView;
    /**
     * Formatted into both the review text and its content description; before it is set it is 0.
     */
    public int numReviews;
    public final TextView reviewsView;
    /**
     * The concrete binding passes this value to setHeight on colorView.
     */
    public int bannerColor;
    public String title;
    public final TextView titleView;
    /**
     * Applied with setMaxLines on headlineView; before it is set, a full rebind applies 0.
     */
    public int maxLines;
    public String headline;

    /**
     * Views arrive in this order: badge, image, price, headline, title, reviews, rating bar,
     * rating text, then colour view.
     */
    public ViewHolderFeaturedCourseCardNewBinding(Object obj, View view, CourseBadgeViewNew courseBadgeViewNew, ImageView imageView, PriceTextView priceTextView, TextView textView, TextView textView2, TextView textView3, SimpleRatingBar simpleRatingBar, TextView textView4, View view2) {
        super(obj, view, 0);
        this.badgeView = courseBadgeViewNew;
        this.imageView = imageView;
        this.priceView = priceTextView;
        this.headlineView = textView;
        this.titleView = textView2;
        this.reviewsView = textView3;
        this.ratingBar = simpleRatingBar;
        this.ratingTextView = textView4;
        this.colorView = view2;
    }
}
