/*
 * Declares the binding for a row with one title TextView, exposing that view plus an icon Drawable
 * and a title string that subclasses fill in through two abstract setters.
 */
package com.veltaren.android.commonui.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutAccountIconItemBinding extends ViewDataBinding {

  public final TextView titleView;

  public Drawable mIcon;

  public String mTitle;

  public LayoutAccountIconItemBinding(Object bindingComponent, View root, TextView titleView) {
    super(bindingComponent, root, 0);
    this.titleView = titleView;
  }

  public abstract void setTitle(String title);

  public abstract void setIcon(Drawable icon);

}
