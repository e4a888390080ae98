/*
 * Declares the abstract binding for a layout holding a ClpContainerView, a shopping-cart wrapper
 * and an overlay view; the three views are fixed at construction. Seven public variable fields
 * hold the values a subclass pushes into the container. Subclasses fill them through the abstract
 * setters, which also schedule a rebind.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.shoppingcart.ShoppingCartManager;
import com.veltaren.android.view.clp.ClpCertClickListener;
import com.veltaren.android.view.clp.ClpContainerView;
import com.veltaren.android.viewmodel.clp.CLPViewModel;

public abstract class ActivityClpBinding extends ViewDataBinding {
	public View.OnClickListener mViewPaidCoursesClickListener;
	public ClpCertClickListener mClpCertClickListener;
	public Boolean mEnabledCertInterest;
	/**
	 * Set through setClpViewModel so the change is tracked; assigning the field directly sets no
	 * dirty bit, and nothing is rebound until something else marks the binding dirty.
	 */
	public CLPViewModel mClpViewModel;
	public String mTrackingId;
	public ShoppingCartManager mShoppingCartManager;
	public View.OnClickListener mShoppingCartClickListener;
	public final ClpContainerView clpContainerView;
	public final FrameLayout shoppingCartFragWrapper;
	public final View shoppingCartOverlay;

	public ActivityClpBinding(Object _bindingComponent, View _root, ClpContainerView clpContainerView,
			FrameLayout shoppingCartFragWrapper, View shoppingCartOverlay) {
		// The 2 is the number of observable slots a subclass registers: the view model in slot 0
		// and its displayed subscription product field in slot 1.
		super(_bindingComponent, _root, 2);
		this.clpContainerView = clpContainerView;
		this.shoppingCartFragWrapper = shoppingCartFragWrapper;
		this.shoppingCartOverlay = shoppingCartOverlay;
	}

	public abstract void setTrackingId(String trackingId);

	public abstract void setViewPaidCoursesClickListener(View.OnClickListener
			viewPaidCoursesClickListener);

	public abstract void setClpCertClickListener(ClpCertClickListener clpCertClickListener);

	public abstract void setEnabledCertInterest(Boolean enabledCertInterest);

	public abstract void setClpViewModel(CLPViewModel clpViewModel);

	public abstract void setShoppingCartManager(ShoppingCartManager shoppingCartManager);

	public abstract void setShoppingCartClickListener(View.OnClickListener
			shoppingCartClickListener);
}
