/*
 * Exposes the buy-now button and a view model handle for a purchase view, and inflates that layout
 * through the shared binding machinery; subclasses implement setViewModel.
 */
package com.veltaren.android.legacy.databinding;

import com.veltaren.android.ufg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.viewmodel.clp.CLPViewModel;

public abstract class ViewClpBuyNowBinding extends ViewDataBinding {
    public final MaterialButton buyNowButton;

    public CLPViewModel viewModel;

    public ViewClpBuyNowBinding(Object _bindingComponent, View _root, MaterialButton buyNowButton) {
        // Reserves eleven local field ids for the observables the implementing class registers.
        super(_bindingComponent, _root, 11);
        this.buyNowButton = buyNowButton;
    }

    public abstract void setViewModel(CLPViewModel viewModel);

	public static ViewClpBuyNowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Uses the app-wide default binding component when the caller gives none.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ViewClpBuyNowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		// inflateInternal inflates the view_clp_buy_now layout and returns its binding, typed as
		// this class.
		return ViewDataBinding.<ViewClpBuyNowBinding>inflateInternal(inflater, R.layout.view_clp_buy_now, root, attachToRoot, component);
	}
}
