/*
 * Abstract binding for the post-enrollment row, holding three text values, two click listeners and
 * a boxed flag that the generated subclass stores, plus the six views it binds them to.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ViewHolderPostEnrollmentNowEnrolledInBinding extends ViewDataBinding {
    // variables
    public String mEnrolledInText;
    public String mCourseTitleText;
    public android.view.View.OnClickListener mPrimaryClickListener;
    public android.view.View.OnClickListener mSecondaryClickListener;
    /**
     * Boxed, so it is null until a value is stored.
     */
    public Boolean mEnrolledFlag;
    public String mHeaderText;
    // views
    public final TextView headerView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final MaterialButton actionButton;
    public final TextView footerView;

    /**
     * Takes the root first and the binding component last, with the icon view before the header
     * view; callers must match this order.
     */
    public ViewHolderPostEnrollmentNowEnrolledInBinding(android.view.View root_, android.widget.ImageView IconView, android.widget.TextView HeaderView, android.widget.TextView SubtitleView, android.widget.TextView DetailView, android.widget.TextView FooterView, com.google.android.material.button.MaterialButton ActionButton, Object bindingComponent) {
        // The 0 means no observable fields are watched.
        super(bindingComponent, root_, 0);
        this.headerView = HeaderView;
        this.iconView = IconView;
        this.subtitleView = SubtitleView;
        this.detailView = DetailView;
        this.actionButton = ActionButton;
        this.footerView = FooterView;
    }
}
