/*
 * Typed holder for the full-screen certificate image layout, exposing its root constraint
 * container and the zoomable image view. It declares no binding variables, so callers only inflate
 * it and then drive the image view directly.
 */
package com.veltaren.android.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.veltaren.android.ufg.R;

public abstract class FragmentCertificateImageFullScreenBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final SubsamplingScaleImageView scaleImageView;

  public FragmentCertificateImageFullScreenBinding(Object obj, View view, ConstraintLayout constraintLayout, SubsamplingScaleImageView subsamplingScaleImageView) {
    // Zero observer slots, because nothing in this layout is watched for changes.
    super(obj, view, 0);
    this.container = constraintLayout;
    this.scaleImageView = subsamplingScaleImageView;
  }

  /**
   * Same as the four-argument form, using the default binding component.
   */
  public static FragmentCertificateImageFullScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component becomes the binding component that this layout's binding adapters are resolved from.
   */
  public static FragmentCertificateImageFullScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentCertificateImageFullScreenBinding>inflateInternal(inflater, R.layout.fragment_certificate_image_full_screen, root, attachToRoot, component);
  }
}
