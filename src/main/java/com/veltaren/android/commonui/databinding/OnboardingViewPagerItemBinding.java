/*
 * Declares a pager page binding that holds a title TextView, an ImageView and a description
 * TextView, plus description, title and position variables. It declares no setters, so the three
 * variables remain plain public fields.
 */
package com.veltaren.android.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OnboardingViewPagerItemBinding extends ViewDataBinding {

  public final TextView titleView;

  public final ImageView image;

  public final TextView descriptionView;

  public String mDescription;

  public String mTitle;

  public int mPosition;

  public OnboardingViewPagerItemBinding(Object bindingComponent, View root, TextView titleView, ImageView image,
       TextView descriptionView) {
    super(bindingComponent, root, 0);
    this.titleView = titleView;
    this.image = image;
    this.descriptionView = descriptionView;
  }

}
