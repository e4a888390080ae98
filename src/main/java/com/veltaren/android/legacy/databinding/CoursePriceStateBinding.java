/*
 * Declares a binding holding a price TextView and a ProgressBar, plus a PriceState variable. No
 * observable slots are reserved, and since the field is public and no setter is declared, callers
 * assign the variable directly.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.data.model.PriceState;

public abstract class CoursePriceStateBinding extends ViewDataBinding {
	// variables
	public PriceState priceState;
	// views
	public final TextView priceText;
	public final ProgressBar priceProgress;

	public CoursePriceStateBinding(Object bindingComponent, View root, TextView priceText, ProgressBar priceProgress) {
		super(bindingComponent, root, 0);
		this.priceText = priceText;
		this.priceProgress = priceProgress;
	}
}
