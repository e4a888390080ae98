/*
 * Declares the title, icon, subtitle and button views of an empty-state row, plus the retry
 * listener, the texts and the icon resource id as plain, unobserved fields.
 */
package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderEmptyProfessionsBinding extends ViewDataBinding {

    public final TextView titleView;

    public final ImageView iconView;

    public final TextView subtitleView;

    public final TextView buttonView;

    public View.OnClickListener mRetryListener;

    public String mSubtitleText;

    public String mTitleText;

    /**
     * A primitive int, so an unset icon id stays 0.
     */
    public int mIconResId;

    public String mButtonText;

    /**
     * The root comes first and the binding component last; they are passed up in the superclass
     * order with zero observable slots.
     */
    public ViewHolderEmptyProfessionsBinding(View _root, ImageView iconView, TextView titleView, TextView subtitleView, TextView buttonView, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.buttonView = buttonView;
    }
}
