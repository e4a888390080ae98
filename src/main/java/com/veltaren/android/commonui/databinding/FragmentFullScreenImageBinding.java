package com.veltaren.android.commonui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Binding for the full screen image layout, exposing the zoomable SubsamplingScaleImageView.
 */
public abstract class FragmentFullScreenImageBinding extends ViewDataBinding {

    public final SubsamplingScaleImageView scaleImageView;

    public FragmentFullScreenImageBinding(Object obj, View rootView, SubsamplingScaleImageView scaleImageView) {
        super(obj, rootView, 0);
        this.scaleImageView = scaleImageView;
    }
}
