/*
 * Abstract binding for the view_clp_header_personal_plan_upsell layout. It keeps the five bound
 * views and two variables, a CLPViewModel and a DisplayedSubscriptionProduct. It leaves the
 * setters and the rebinding to the concrete subclass, and inflate goes through
 * ViewDataBinding.inflateInternal with that layout.
 */
package com.veltaren.android.legacy.databinding;

import com.veltaren.android.ufg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.payment.DisplayedSubscriptionProduct;
import com.veltaren.android.viewmodel.clp.CLPViewModel;

public abstract class ViewClpHeaderPersonalPlanUpsellBinding extends ViewDataBinding {

    public CLPViewModel mViewModel;
    public DisplayedSubscriptionProduct mSubscriptionProduct;
    public final TextView getCourseText;
    public final MaterialButton learnMoreButton;
    public final ConstraintLayout rootLayout;
    public final TextView subtextView;
    public final MaterialButton subscribeButton;

    public ViewClpHeaderPersonalPlanUpsellBinding(Object _bindingComponent, View _root
        , TextView getCourseText
        , MaterialButton learnMoreButton
        , ConstraintLayout rootLayout
        , TextView subtextView
        , MaterialButton subscribeButton
    ) {
        // Two local observable slots, matching the view model (id 0) and its subcategory-title
        // field (id 1) that the concrete binding registers.
        super(_bindingComponent, _root, 2);
        this.getCourseText = getCourseText;
        this.learnMoreButton = learnMoreButton;
        this.rootLayout = rootLayout;
        this.subtextView = subtextView;
        this.subscribeButton = subscribeButton;

    }

    /**
     * The implementation stores the product, marks it dirty and requests a rebind, and the value
     * is read when bindings execute.
     */
    public abstract void setSubscriptionProduct(DisplayedSubscriptionProduct subscriptionProduct);

    /**
     * The implementation also registers the view model as an observable, so later change
     * notifications trigger a rebind.
     */
    public abstract void setViewModel(CLPViewModel viewModel);


	public static ViewClpHeaderPersonalPlanUpsellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ViewClpHeaderPersonalPlanUpsellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		// The result must be a ViewClpHeaderPersonalPlanUpsellBinding subclass bound to this
		// layout, with the default-component overload delegating here.
		return ViewDataBinding.<ViewClpHeaderPersonalPlanUpsellBinding>inflateInternal(inflater, R.layout.view_clp_header_personal_plan_upsell, root, attachToRoot, component);
	}
}
