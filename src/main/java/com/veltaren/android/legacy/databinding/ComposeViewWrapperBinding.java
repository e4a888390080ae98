/*
 * Declares a binding whose only view is a ComposeView, so a Compose UI can be placed through the
 * data-binding layout compose_view_wrapper. The two inflate overloads inflate that layout and
 * return its binding; the shorter one uses the default component from DataBindingUtil. It declares
 * no variables and reserves no observable slots.
 */
package com.veltaren.android.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

public abstract class ComposeViewWrapperBinding extends ViewDataBinding {
	public static final int viewIndex;

	static {
		viewIndex = 0;
	}

	// views
	public final ComposeView composeView;

	public ComposeViewWrapperBinding(Object bindingComponent, View root, ComposeView composeView) {
		super(bindingComponent, root, 0);
		this.composeView = composeView;
	}

	public static ComposeViewWrapperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ComposeViewWrapperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.<ComposeViewWrapperBinding>inflateInternal(inflater, R.layout.compose_view_wrapper, root, attachToRoot, component);
	}
}
