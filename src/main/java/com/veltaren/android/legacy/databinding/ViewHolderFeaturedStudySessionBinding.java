/*
 * Declares the study session card binding base. It holds ten view references fixed at construction
 * and nine plain variables (three texts, a SessionStatus and five click listeners) that the
 * implementation fills from setVariable and applies in executeBindings.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.studysession.SessionStatus;

public abstract class ViewHolderFeaturedStudySessionBinding  extends ViewDataBinding {
    /**
     * The field names do not match the variable ids that set them. For example, mTitleText comes
     * from textStatus and mRootClickListener from timeButtonClickListener; the implementation's
     * setVariable gives the full mapping.
     */
    public String mTitleText;
    public String mDetailText;
    public String mSubtitleText;
    public SessionStatus mSessionStatus;
    public View.OnClickListener mRootClickListener;
    public View.OnClickListener mPrimaryClickListener;
    public View.OnClickListener mSecondaryClickListener;
    public View.OnClickListener mDetailClickListener;
    public View.OnClickListener mIconClickListener;

    public ViewHolderFeaturedStudySessionBinding(Object _bindingComponent, View _root, TextView actionTitle, Button primaryButton, ImageView iconView, Button secondaryButton, TextView statusLabel, LinearLayout controlsLayout, ImageView actionIcon, TextView subtitleView, TextView detailView, TextView headerView) {
        // Zero local field slots, so no observable fields are registered.
        super(_bindingComponent, _root, 0);
        this.actionTitle = actionTitle;
        this.primaryButton = primaryButton;
        this.iconView = iconView;
        this.secondaryButton = secondaryButton;
        this.statusLabel = statusLabel;
        this.controlsLayout = controlsLayout;
        this.actionIcon = actionIcon;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.headerView = headerView;
    }

    public final TextView actionTitle;
    public final Button primaryButton;
    public final ImageView iconView;
    public final Button secondaryButton;
    public final TextView statusLabel;
    public final LinearLayout controlsLayout;
    public final ImageView actionIcon;
    public final TextView subtitleView;
    public final TextView detailView;
    public final TextView headerView;
}
