/*
 * Abstract data-binding base for a featured visit-streak card. It stores twelve card values and a
 * click listener as public fields, and keeps final references to twelve views that its constructor
 * receives. The constructor hands the root view to ViewDataBinding and then stores each view
 * reference as given.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ViewHolderFeaturedVisitStreaksBinding extends ViewDataBinding {
    public String mTitle;
    public String mSubtitle;
    public String mLabel;
    public String mBody;
    public String mStatus;
    /**
     * mIsCompleted, mIsLocked and mProgress are boxed, so each can be null as well as hold a
     * value, and any code that unboxes them must allow for that.
     */
    public Boolean mIsCompleted;
    public Boolean mIsLocked;
    public Float mProgress;
    public String mFooter;
    public String mDateText;
    public String mActionText;
    public String mStreakCount;
    /**
     * The listener is kept only as a field here; no view is wired to it in this class.
     */
    public View.OnClickListener mClickListener;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final TextView countView;
    public final TextView labelView;
    public final TextView valueView;
    public final ImageView badgeIcon;
    public final TextView statusView;
    public final TextView detailView;
    public final CircularProgressIndicator progressIndicator;
    public final TextView footerView;
    public final TextView actionView;

    public ViewHolderFeaturedVisitStreaksBinding(Object _bindingComponent, View _root, TextView titleView, TextView subtitleView, ImageView iconView, TextView countView, TextView labelView, TextView valueView, ImageView badgeIcon, TextView statusView, TextView detailView, CircularProgressIndicator progressIndicator, TextView footerView, TextView actionView) {
        // The third argument, 0, tells ViewDataBinding that this binding observes no local fields,
        // so nothing is registered for change callbacks.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.countView = countView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.badgeIcon = badgeIcon;
        this.statusView = statusView;
        this.detailView = detailView;
        this.progressIndicator = progressIndicator;
        this.footerView = footerView;
        this.actionView = actionView;
    }
}
