package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Binding for the full-screen certificate image. It exposes the root container and the image view
 * only.
 */
public abstract class FragmentCertificateImageFullScreenBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final SubsamplingScaleImageView scaleImageView;

  public FragmentCertificateImageFullScreenBinding(Object obj, View view, ConstraintLayout constraintLayout, SubsamplingScaleImageView subsamplingScaleImageView) {
    // Zero registration slots, because this layout has no variables to observe.
    super(obj, view, 0);
    this.container = constraintLayout;
    this.scaleImageView = subsamplingScaleImageView;
  }
}
