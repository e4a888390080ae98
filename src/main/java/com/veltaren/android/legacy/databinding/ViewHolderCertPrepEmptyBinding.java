/*
 * Abstract binding for an empty certificate-preparation state: title and subtitle views, their
 * texts, and a flag for whether the empty state shows.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderCertPrepEmptyBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;

    public Boolean showEmpty;
    public String titleText;
    public String subtitleText;

    /**
     * This constructor takes the root view first and the binding component last, and hands them to
     * the base class in its own order.
     */
    public ViewHolderCertPrepEmptyBinding(View _root, TextView titleView, TextView subtitleView,
            Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
