/*
 * Abstract data binding for the detailed account arrow row. It stores title and subtitle variables
 * with getters and leaves their setters to a concrete class. It also exposes titleView and
 * subtitleView.
 */
package com.veltaren.android.commonui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutAccountDetailedArrowItemBinding extends ViewDataBinding {

    protected String title;


    public String getTitle() {

      return title;

    }

    protected String subtitle;


    public String getSubtitle() {

      return subtitle;

    }

    public final TextView subtitleView;

    public final TextView titleView;

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public LayoutAccountDetailedArrowItemBinding(Object obj, View rootView, TextView titleView, TextView subtitleView) {
        super(obj, rootView, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
