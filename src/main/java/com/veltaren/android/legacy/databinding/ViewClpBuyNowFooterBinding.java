/*
 * Declares the abstract binding for the buy-now footer layout. Its final fields expose the nested
 * ViewClpBuyNowBinding, the container, the price view and the progress bar, and it holds a
 * CLPViewModel that a subclass stores through setViewModel. The static inflate methods build it
 * from R.layout.view_clp_buy_now_footer, and they use the default DataBindingComponent when none
 * is given.
 */
package com.veltaren.android.legacy.databinding;

import com.veltaren.android.ufg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.view.PriceTextView;
import com.veltaren.android.viewmodel.clp.CLPViewModel;

public abstract class ViewClpBuyNowFooterBinding extends ViewDataBinding {

    @NonNull
    public final ViewClpBuyNowBinding buyNowBinding;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final PriceTextView priceView;
    @NonNull
    public final ProgressBar progressBar;
    // variables
    @Nullable
    protected CLPViewModel viewModel;

    /**
     * Returns the model last stored by a subclass, and null until one is set.
     */
    public CLPViewModel getViewModel() {
      return viewModel;
    }
    @Nullable
    public String text;

    public ViewClpBuyNowFooterBinding(Object _bindingComponent, View _root
    , ViewClpBuyNowBinding buyNowBinding, ConstraintLayout containerLayout
    , PriceTextView priceView, ProgressBar progressBar
    ) {
        // 7 is passed to the base class as the number of local observable ids this binding can
        // register.
        super(_bindingComponent, _root, 7);
        this.buyNowBinding = buyNowBinding;
        this.containerLayout = containerLayout;
        this.priceView = priceView;
        this.progressBar = progressBar;
    }
    public abstract void setViewModel(@Nullable CLPViewModel ViewModel);


	public static ViewClpBuyNowFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ViewClpBuyNowFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		// inflateInternal inflates the footer layout into root, attaching it only when
		// attachToRoot is true, and returns the binding created for it.
		return ViewDataBinding.<ViewClpBuyNowFooterBinding>inflateInternal(inflater, R.layout.view_clp_buy_now_footer, root, attachToRoot, component);
	}
}
