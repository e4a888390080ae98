/*
 * Declares a setting row with an icon view and title and subtitle text views, and holds enabled,
 * title and subtitle values that a subclass applies through the abstract setters.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutOverUnderSettingTextviewBinding extends ViewDataBinding {

    public final ImageView iconView;


    public final TextView titleView;


    public final TextView subtitleView;


    /**
     * Boxed, so it stays null until a value is set.
     */
    protected Boolean enabled;

    public Boolean getEnabled() {
      return enabled;
    }
    protected String subtitle;

    public String getSubtitle() {
      return subtitle;
    }
    protected String title;

    public String getTitle() {
      return title;
    }

    /**
     * Takes the view first and obj last, but passes obj first to the base constructor, with no
     * observable slots.
     */
    public LayoutOverUnderSettingTextviewBinding(View view, ImageView imageView, TextView titleView, TextView subtitleView, Object obj) {
        super(obj, view, 0);
        this.iconView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setEnabled(Boolean bool);

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);
}
