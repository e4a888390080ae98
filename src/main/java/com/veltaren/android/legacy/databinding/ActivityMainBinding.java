/*
 * Declares the abstract binding for a layout whose only exposed views are the cast mini controller
 * stub and the root CoordinatorLayout; it has no variables.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class ActivityMainBinding extends ViewDataBinding {
	public final ViewStubProxy castMiniControllerStub;
	public final CoordinatorLayout coordinatorLayout;

	public ActivityMainBinding(Object _bindingComponent, View _root
			, ViewStubProxy castMiniControllerStub, CoordinatorLayout coordinatorLayout) {
		// Zero observable slots, since nothing here is watched for changes.
		super(_bindingComponent, _root, 0);
		this.castMiniControllerStub = castMiniControllerStub;
		this.coordinatorLayout = coordinatorLayout;
	}
}
