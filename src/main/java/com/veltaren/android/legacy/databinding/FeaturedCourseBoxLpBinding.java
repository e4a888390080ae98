/*
 * Holds typed references to the views of a featured course card, built by inflating that layout
 * and looking up each required child by id. inflate checks the children in a fixed order and stops
 * at the first missing one. It turns that child's id into a resource name for the error message. A
 * RelativeLayout and a LinearLayout are required to exist but are not kept as fields.
 */
package com.veltaren.android.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.CourseBadgeView;

public final class FeaturedCourseBoxLpBinding {
    public final MaterialCardView root;
    public final CourseBadgeView badge;
    public final ImageView courseImage;
    public final TextView courseTitle;
    public final TextView numOfReviews;
    public final TextView originalPrice;
    public final TextView price;
    public final RatingBar ratingBar;

    public FeaturedCourseBoxLpBinding(MaterialCardView root, CourseBadgeView badge, ImageView courseImage, TextView courseTitle, TextView numOfReviews, TextView originalPrice, TextView price, RatingBar ratingBar) {
        this.root = root;
        this.badge = badge;
        this.courseImage = courseImage;
        this.courseTitle = courseTitle;
        this.numOfReviews = numOfReviews;
        this.originalPrice = originalPrice;
        this.price = price;
        this.ratingBar = ratingBar;
    }

    public static FeaturedCourseBoxLpBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies layout parameters and the returned
        // view is not added to it; the caller adds it.
        View root = layoutInflater.inflate(R.layout.featured_course_box_lp, viewGroup, false);

        // id always holds the id currently being looked up, so when the block is left early it
        // names the view that was missing.
        int id = R.id.badge;
        // Each break skips the return and falls through to the throw below. The block only
        // completes by returning a binding, so no partially filled binding is ever built.
        missingId: {
            CourseBadgeView badge = (CourseBadgeView) ViewBindings.findChildViewById(root, id);
            if (badge == null) {
                break missingId;
            }
            id = R.id.discoverCourseBox;
            // Looked up only to require that the layout contains it; the reference is then
            // discarded.
            RelativeLayout discoverCourseBox = (RelativeLayout) ViewBindings.findChildViewById(root, id);
            if (discoverCourseBox == null) {
                break missingId;
            }
            id = R.id.featureCourseBoxCourseImageView;
            ImageView courseImage = (ImageView) ViewBindings.findChildViewById(root, id);
            if (courseImage == null) {
                break missingId;
            }
            id = R.id.featureCourseBoxCourseTitle;
            TextView courseTitle = (TextView) ViewBindings.findChildViewById(root, id);
            if (courseTitle == null) {
                break missingId;
            }
            id = R.id.featureCourseBoxNumOfReviewsView;
            TextView numOfReviews = (TextView) ViewBindings.findChildViewById(root, id);
            if (numOfReviews == null) {
                break missingId;
            }
            id = R.id.featureCourseBoxOriginalPrice;
            TextView originalPrice = (TextView) ViewBindings.findChildViewById(root, id);
            if (originalPrice == null) {
                break missingId;
            }
            id = R.id.featureCourseBoxPrice;
            TextView price = (TextView) ViewBindings.findChildViewById(root, id);
            if (price == null) {
                break missingId;
            }
            id = R.id.featureCourseBoxRatingBar;
            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(root, id);
            if (ratingBar == null) {
                break missingId;
            }
            id = R.id.rating_line;
            // Also required but not stored, like discoverCourseBox. If rating_line is absent,
            // inflate throws even though every stored view was found.
            LinearLayout ratingLine = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (ratingLine == null) {
                break missingId;
            }

            // The root is cast to MaterialCardView, so the layout's top-level element must be one,
            // or a ClassCastException follows.
            return new FeaturedCourseBoxLpBinding((MaterialCardView) root, badge, courseImage, courseTitle,
                    numOfReviews, originalPrice, price, ratingBar);
        }
        // getResourceName returns the full package:type/entry name. For example, if
        // featureCourseBoxPrice is absent, the message names that id, not a number.
        String missingId = root.getResources().getResourceName(id);
        // A malformed layout is reported by throwing, never by returning null, so callers can use
        // every field without null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
