/*
 * Abstract binding for a course row. It holds fourteen values and two click listeners as public
 * fields, and keeps final references to nine views passed to its constructor: an action button, an
 * icon, a progress bar, a container layout and five text views.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ViewHolderMyCourseBinding extends ViewDataBinding {
    public String mTitle;
    public String mBadgeText;
    public String mSubtitle;
    /**
     * The int and boolean fields are primitives, so they start at 0 or false and can never be
     * null; no range is enforced on them here.
     */
    public int mProgressPercent;
    public int mCompletedLectures;
    public String mIconUrl;
    public int mTotalLectures;
    public View.OnClickListener mClickListener;
    public boolean mIsEnabled;
    public String mLabel;
    public String mActionText;
    public boolean mIsExpired;
    /**
     * A second listener kept apart from mClickListener, so the two can be set independently.
     */
    public View.OnClickListener mMenuClickListener;
    public boolean mIsFavorite;
    public String mDescription;
    public String mStatus;
    public final MaterialButton actionButton;
    public final ImageView iconView;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final LinearLayout container;
    public final TextView badgeView;
    public final TextView footerView;
    public final TextView detailView;

    public ViewHolderMyCourseBinding(Object _bindingComponent, View _root, MaterialButton actionButton, ImageView iconView, ProgressBar progressBar, TextView titleView, TextView subtitleView, LinearLayout container, TextView badgeView, TextView footerView, TextView detailView) {
        // The 0 passed to ViewDataBinding means no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.container = container;
        this.badgeView = badgeView;
        this.footerView = footerView;
        this.detailView = detailView;
    }
}
