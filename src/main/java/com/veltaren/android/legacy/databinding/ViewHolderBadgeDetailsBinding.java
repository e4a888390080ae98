/*
 * Abstract data binding for a badge details row. It holds the single details text view, a click
 * listener and a boxed selected flag, which subclasses read when they rebind.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderBadgeDetailsBinding extends ViewDataBinding {
    public final TextView detailsView;

    public View.OnClickListener clickListener;

    public Boolean selected;

    public ViewHolderBadgeDetailsBinding(Object _bindingComponent, View _root, TextView detailsView) {
        super(_bindingComponent, _root, 0);
        this.detailsView = detailsView;
    }
}
