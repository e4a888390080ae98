/*
 * Binds sixteen course-card variables onto ten views. setVariable stores a value and ORs in that
 * variable's own bit, from 0x1 up to 0x8000, then requests a rebind. executeBindings takes and
 * clears the bits and updates only the views whose inputs changed. Bit 0x10000 marks a full rebind
 * and is part of every mask, so the first pass after construction writes every view. Rating and
 * review count are first formatted into display text and content descriptions, and the price view
 * is driven by four variables together through bindPriceInfo.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.util.CommonDataBindingAdapters;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.commonui.view.SimpleRatingBar;
import com.veltaren.android.data.model.PriceState;
import com.veltaren.android.payment.pricing.CoursePriceInfo;
import com.veltaren.android.payment.pricing.OnPriceViewedListener;
import com.veltaren.android.payment.util.PaymentDataBindingAdapters;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.CourseBadgeViewNew;
import com.veltaren.android.view.PriceTextView;

public class ViewHolderFeaturedCourseCardNewBindingImpl extends ViewHolderFeaturedCourseCardNewBinding  {

    public final ConstraintLayout mboundView0;

    public ViewHolderFeaturedCourseCardNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten tagged slots, 0 to 9, with no included layouts or id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }
    private ViewHolderFeaturedCourseCardNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by the layout: 9 badge, 1 image, 8 price, 3 headline, 4 title, 7
        // reviews, 5 rating bar, 6 rating text, 2 colour view; slot 0, the root ConstraintLayout,
        // is kept below.
        super(bindingComponent, root
            , (CourseBadgeViewNew) bindings[9]
            , (ImageView) bindings[1]
            , (PriceTextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (SimpleRatingBar) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[2]
        );
        this.badgeView.setTag(null);
        this.imageView.setTag(null);
        this.priceView.setTag(null);
        this.headlineView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reviewsView.setTag(null);
        this.ratingBar.setTag(null);
        this.ratingTextView.setTag(null);
        this.colorView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // A full invalidation at the end of construction makes the first pass bind all sixteen
        // variables, using field defaults for any not yet set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value with only
                // 0x10000, which every mask in executeBindings tests.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each branch casts, stores, sets its own bit and requests a rebind. The stored field does
        // not always share the id's name: instructors goes to title, courseImage to imageUrl,
        // pricesEnabled to priceGone, trackingId to priceLabel, textAreaPx to bannerColor,
        // clickListener to cardClickListener and courseTitle to headline.
        if (BR.priceState == variableId) {
            this.priceState = (PriceState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.priceState);
            requestRebind();
        }
        else if (BR.instructors == variableId) {
            this.title = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.instructors);
            requestRebind();
        }
        else if (BR.courseImage == variableId) {
            this.imageUrl = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.courseImage);
            requestRebind();
        }
        else if (BR.badgeType == variableId) {
            this.badgeType = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.badgeType);
            requestRebind();
        }
        else if (BR.badgeText == variableId) {
            this.badgeText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.badgeText);
            requestRebind();
        }
        else if (BR.rating == variableId) {
            // An unboxing cast: a null or wrongly typed value throws here rather than storing a
            // default. The same holds for the Boolean, Integer and Long branches below.
            this.rating = (Float) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.rating);
            requestRebind();
        }
        else if (BR.onPriceViewedListener == variableId) {
            this.priceViewedListener = (OnPriceViewedListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(BR.onPriceViewedListener);
            requestRebind();
        }
        else if (BR.priceInfo == variableId) {
            this.priceInfo = (CoursePriceInfo) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(BR.priceInfo);
            requestRebind();
        }
        else if (BR.pricesEnabled == variableId) {
            this.priceGone = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(BR.pricesEnabled);
            requestRebind();
        }
        else if (BR.trackingId == variableId) {
            this.priceLabel = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(BR.trackingId);
            requestRebind();
        }
        else if (BR.numReviews == variableId) {
            this.numReviews = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(BR.numReviews);
            requestRebind();
        }
        else if (BR.courseTitleLines == variableId) {
            this.maxLines = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(BR.courseTitleLines);
            requestRebind();
        }
        else if (BR.clickListener == variableId) {
            this.cardClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        }
        else if (BR.courseId == variableId) {
            this.courseId = (Long) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            notifyPropertyChanged(BR.courseId);
            requestRebind();
        }
        else if (BR.textAreaPx == variableId) {
            this.bannerColor = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            notifyPropertyChanged(BR.textAreaPx);
            requestRebind();
        }
        else if (BR.courseTitle == variableId) {
            this.headline = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            notifyPropertyChanged(BR.courseTitle);
            requestRebind();
        }
        else {
            // Any id not matched above changes nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits inside the lock means a setVariable that arrives during this pass
            // sets fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        PriceState priceState = this.priceState;
        String title = this.title;
        String imageUrl = this.imageUrl;
        String badgeType = this.badgeType;
        String badgeText = this.badgeText;
        float rating = this.rating;
        OnPriceViewedListener priceViewedListener = this.priceViewedListener;
        CoursePriceInfo priceInfo = this.priceInfo;
        boolean priceGone = this.priceGone;
        String priceLabel = this.priceLabel;
        int numReviews = this.numReviews;
        int maxLines = this.maxLines;
        View.OnClickListener cardClickListener = this.cardClickListener;
        long courseId = this.courseId;
        int bannerColor = this.bannerColor;
        String headline = this.headline;
        String titleResRatingContentDescription = null;
        String ratingStringratingFormatted = null;
        String reviewsResreviewsText = null;
        String reviewsResreviewsContentDescription = null;

        // 0x10020 is the rating bit 0x20 plus the full-rebind bit; both rating strings are rebuilt
        // only in that case.
        if ((dirtyFlags & 0x10020L) != 0) {
                // Float.valueOf boxes the rating as the format argument. For example, rating 4.5f
                // is passed as 4.5 to both rating_content_description and formatted_rating.
                titleResRatingContentDescription = ratingTextView.getResources().getString(R.string.rating_content_description, Float.valueOf(rating));
                ratingStringratingFormatted = ratingTextView.getResources().getString(R.string.formatted_rating, Float.valueOf(rating));
        }
        // 0x10400 is the review-count bit 0x400 plus the full-rebind bit; the count is the format
        // argument of both strings.
        if ((dirtyFlags & 0x10400L) != 0) {
                reviewsResreviewsText = reviewsView.getResources().getString(R.string.formatted_num_reviews, Integer.valueOf(numReviews));
                reviewsResreviewsContentDescription = reviewsView.getResources().getString(R.string.num_reviews_content_description, Integer.valueOf(numReviews));
        }

        if ((dirtyFlags & 0x10010L) != 0) {

            // 0x10010 is the badge-text bit 0x10 plus the full-rebind bit.
            TextViewBindingAdapter.setText(this.badgeView, badgeText);
        }
        if ((dirtyFlags & 0x10008L) != 0) {

            this.badgeView.setType(badgeType);
        }
        if ((dirtyFlags & 0x10004L) != 0) {

            // The common_side_padding_4 dimension is read in pixels from resources on each pass
            // and passed as the first float argument, and the placeholder drawable is resolved
            // again each time.
            CommonDataBindingAdapters.loadImage(this.imageView, imageUrl, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.course_image_placeholder_16_9), imageView.getResources().getDimension(R.dimen.common_side_padding_4), 0f, 0f, false, false, false, 0f);
        }
        if ((dirtyFlags & 0x10001L) != 0) {

            this.priceView.setPriceState(priceState);
        }
        if ((dirtyFlags & 0x10100L) != 0) {

            // The value that arrived as BR.pricesEnabled is passed to setGone unchanged.
            CommonDataBindingAdaptersKt.setGone(this.priceView, priceGone);
        }
        // Price depends on course id, label, price info and the viewed listener.
        if ((dirtyFlags & 0x122c0L) != 0) {

            // 0x122c0 is 0x10000 plus the courseId bit 0x2000, the priceLabel bit 0x200, the
            // priceInfo bit 0x80 and the listener bit 0x40. A change to any one of them rebinds
            // the price using the current values of all four.
            PaymentDataBindingAdapters.bindPriceInfo(this.priceView, courseId, priceLabel, priceInfo, priceViewedListener);
        }
        if ((dirtyFlags & 0x18000L) != 0) {

            // 0x18000 is the headline bit 0x8000 plus the full-rebind bit.
            TextViewBindingAdapter.setText(this.headlineView, headline);
        }
        if ((dirtyFlags & 0x10800L) != 0) {

            // If BR.courseTitleLines was never set, a full rebind applies the default of 0 here.
            this.headlineView.setMaxLines(maxLines);
        }
        if ((dirtyFlags & 0x10002L) != 0) {

            // The value set under BR.instructors is what appears in titleView.
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // Outline clipping is set only on a full rebind, and only on API 21 or higher.
        if ((dirtyFlags & 0x10000L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.mboundView0.setClipToOutline(true);
        }
        if ((dirtyFlags & 0x11000L) != 0) {

            // 0x11000 is the card-listener bit 0x1000 plus the full-rebind bit; the listener goes
            // on the whole card root.
            this.mboundView0.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x10400L) != 0) {

            TextViewBindingAdapter.setText(this.reviewsView, reviewsResreviewsText);
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                // Content descriptions are applied only when the build SDK level is 4 or higher.
                this.reviewsView.setContentDescription(reviewsResreviewsContentDescription);
            }
        }
        if ((dirtyFlags & 0x10020L) != 0) {

            // The rating bar and the rating text both use the same rating value taken for this
            // pass.
            this.ratingBar.setRatingStar(rating);
            TextViewBindingAdapter.setText(this.ratingTextView, ratingStringratingFormatted);
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ratingTextView.setContentDescription(titleResRatingContentDescription);
            }
        }
        if ((dirtyFlags & 0x14000L) != 0) {

            // 0x14000 is the bit for BR.textAreaPx plus the full-rebind bit; before that variable
            // is set, a full rebind passes a height of 0.
            CommonDataBindingAdapters.setHeight(this.colorView, bannerColor);
        }
    }
    // One dirty bit per variable; 0x10000 requests a full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
