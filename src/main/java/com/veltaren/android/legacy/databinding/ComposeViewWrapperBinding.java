package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout that only wraps a ComposeView.
 */
public abstract class ComposeViewWrapperBinding extends ViewDataBinding {
	public static final int viewIndex;

	static {
		viewIndex = 0;
	}

	// views
	public final ComposeView composeView;

	public ComposeViewWrapperBinding(Object bindingComponent, View root, ComposeView composeView) {
		// No observable slots and no variables.
		super(bindingComponent, root, 0);
		this.composeView = composeView;
	}
}
