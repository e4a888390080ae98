/*
 * Abstract base that exposes a single SubsamplingScaleImageView and declares no variables; super
 * is told of 0 observed fields.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class ViewPdfBinding extends ViewDataBinding {
  public ViewPdfBinding(Object _bindingComponent, View _root, SubsamplingScaleImageView imageView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }

  public final SubsamplingScaleImageView imageView;
}
