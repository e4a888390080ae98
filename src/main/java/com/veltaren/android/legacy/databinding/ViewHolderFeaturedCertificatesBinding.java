/*
 * Abstract binding base for a featured certificates item. It holds the title, description, image
 * and action-button views passed in by a concrete binding, together with two click listeners and a
 * nullable Boolean expanded flag for that binding to apply. The super call declares no observed
 * fields.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ViewHolderFeaturedCertificatesBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final TextView descriptionView;
    public View.OnClickListener firstClickListener;
    public final ImageView imageView;
    public View.OnClickListener secondClickListener;
    public final TextView titleView;
    public Boolean expanded;

    public ViewHolderFeaturedCertificatesBinding(Object obj, View view, TextView textView, TextView textView2, ImageView imageView, MaterialButton materialButton) {
        super(obj, view, 0);
        this.titleView = textView;
        this.descriptionView = textView2;
        this.imageView = imageView;
        this.actionButton = materialButton;
    }
}
