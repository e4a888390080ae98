/*
 * Abstract binding base for a carousel title that holds the title TextView and the title string
 * its concrete binding writes into it; it declares no observed fields.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderFeaturedCarouselTitleBinding extends ViewDataBinding {
    public final TextView titleView;
    public String title;

    public ViewHolderFeaturedCarouselTitleBinding(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.titleView = textView;
    }
}
