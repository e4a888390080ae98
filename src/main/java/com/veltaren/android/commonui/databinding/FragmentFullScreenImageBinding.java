/*
 * Abstract data binding for the full-screen image layout, exposing a SubsamplingScaleImageView.
 * Its inflate overloads inflate R.layout.fragment_full_screen_image, and the shorter one uses the
 * default binding component.
 */
package com.veltaren.android.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import com.veltaren.android.ufg.R;

public abstract class FragmentFullScreenImageBinding extends ViewDataBinding {

    public final SubsamplingScaleImageView scaleImageView;

    public FragmentFullScreenImageBinding(Object obj, View rootView, SubsamplingScaleImageView scaleImageView) {
        super(obj, rootView, 0);
        this.scaleImageView = scaleImageView;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless the app has set one.
     */
    public static FragmentFullScreenImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFullScreenImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentFullScreenImageBinding>inflateInternal(inflater, R.layout.fragment_full_screen_image, root, attachToRoot, component);
    }
}
