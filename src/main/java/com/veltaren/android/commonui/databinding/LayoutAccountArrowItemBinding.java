/*
 * Abstract data binding for the account arrow row. It holds five variables (text, title, icon,
 * chevronVisible and showIndicator) with getters here, and leaves the setters to the concrete
 * class, which also marks the variables dirty. It exposes the title and subtitle TextViews; its
 * constructor takes the root first and the binding component last.
 */
package com.veltaren.android.commonui.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutAccountArrowItemBinding extends ViewDataBinding {

    protected String text;


    public String getText() {

      return text;

    }

    protected boolean chevronVisible;


    public boolean getChevronVisible() {

      return chevronVisible;

    }

    protected String title;


    public String getTitle() {

      return title;

    }

    protected Drawable icon;


    public Drawable getIcon() {

      return icon;

    }

    protected boolean showIndicator;


    public boolean getShowIndicator() {

      return showIndicator;

    }

    public final TextView subtitleView;

    public final TextView titleView;

    public abstract void setChevronVisible(boolean chevronVisible);

    public abstract void setText(String text);

    public abstract void setTitle(String title);

    public abstract void setIcon(Drawable icon);

    public abstract void setShowIndicator(boolean showIndicator);

    public LayoutAccountArrowItemBinding(View root, TextView titleView, TextView subTitleTextView, Object obj) {
        super(obj, root, 0);
        this.titleView = titleView;
        this.subtitleView = subTitleTextView;
    }
}
