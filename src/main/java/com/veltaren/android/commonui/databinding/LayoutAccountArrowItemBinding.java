package com.veltaren.android.commonui.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a row with a title, a subtitle and a chevron. text and chevronVisible hold the last
 * values given to the setters.
 */
public abstract class LayoutAccountArrowItemBinding extends ViewDataBinding {

    public String text;

    public boolean chevronVisible;

    public String title;

    public Drawable icon;

    public boolean showIndicator;

    public final TextView subtitleView;

    public final TextView titleView;

    public abstract void setChevronVisible(boolean chevronVisible);

    public abstract void setText(String text);

    public abstract void setTitle(String title);

    public abstract void setIcon(Drawable icon);

    public abstract void setShowIndicator(boolean showIndicator);

    /**
     * Takes root first and the binding component last, unlike the sibling bindings. The caller
     * must pass the two TextViews in title, subtitle order.
     */
    public LayoutAccountArrowItemBinding(View root, TextView titleView, TextView subTitleTextView, Object obj) {
        super(obj, root, 0);
        this.titleView = titleView;
        this.subtitleView = subTitleTextView;
    }
}
