/*
 * Abstract binding for a free-resource row. It keeps a title string, a description string and a
 * click listener, plus final references to three text views handed in by the constructor, and the
 * subclass below writes these fields into the views.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderFreeResourceCenterBinding extends ViewDataBinding {
    public String mTitleText;
    public String mDescriptionText;
    public View.OnClickListener mClickListener;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView actionView;

    public ViewHolderFreeResourceCenterBinding(Object _bindingComponent, View _root, TextView titleView, TextView descriptionView, TextView actionView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.actionView = actionView;
    }
}
