/*
 * Declares an abstract binding with no exposed views, no variables and no observed slots.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySecondaryCourseTakingBinding extends ViewDataBinding {

	public ActivitySecondaryCourseTakingBinding(Object _bindingComponent, View _root) {
		super(_bindingComponent, _root, 0);
	}
}
