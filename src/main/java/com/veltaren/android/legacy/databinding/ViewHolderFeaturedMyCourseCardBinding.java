/*
 * Declares the course card binding base: six view references fixed at construction, and the plain
 * variables that the implementation stores from setVariable and reads in executeBindings.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderFeaturedMyCourseCardBinding extends ViewDataBinding {
    /**
     * These backing fields are written by setVariable. They are plain fields, so assigning one
     * directly neither marks the binding dirty nor triggers a rebind.
     */
    public String mTitleText;
    public int mMaxLines;
    public View.OnClickListener mCardClickListener;
    public int mOverlayState;
    public String mLastAccessText;
    public int mProgress;
    public int mVisibility;
    public String mCategoryText;
    public int mTextColor;
    public String mImageUrl;

    public ViewHolderFeaturedMyCourseCardBinding(Object _bindingComponent, View _root, ImageView coverImage, ProgressBar progressBar, TextView categoryView, TextView titleView, TextView lastAccessView, View badgeView) {
        // No local field slots, so nothing here is registered for change notification.
        super(_bindingComponent, _root, 0);
        this.coverImage = coverImage;
        this.progressBar = progressBar;
        this.categoryView = categoryView;
        this.titleView = titleView;
        this.lastAccessView = lastAccessView;
        this.badgeView = badgeView;
    }

    public final ImageView coverImage;
    public final ProgressBar progressBar;
    public final TextView categoryView;
    public final TextView titleView;
    public final TextView lastAccessView;
    public final View badgeView;
}
