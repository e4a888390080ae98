/*
 * Typed holder for the course reviews layout: a container, a progress bar, a recycler view and a
 * swipe-refresh layout. Its only variable is the reviews view model. The static inflate methods
 * build the binding from fragment_clp_reviews, with or without an explicit binding component, and
 * the subclass implements setViewModel.
 */
package com.veltaren.android.legacy.databinding;

import com.veltaren.android.ufg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltaren.android.clp.reviews.CLPReviewsViewModel;
import com.veltaren.android.commonui.view.UdemySwipeRefreshLayout;

public abstract class FragmentClpReviewsBinding extends ViewDataBinding {

  public final ConstraintLayout container;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final UdemySwipeRefreshLayout swipeRefresh;

  protected CLPReviewsViewModel viewModel;


  public CLPReviewsViewModel getViewModel() {

    return viewModel;

  }

  public FragmentClpReviewsBinding(
      Object _bindingComponent, View _root,
      ConstraintLayout container, ProgressBar progressBar, RecyclerView recyclerView, UdemySwipeRefreshLayout swipeRefresh) {
    // Four observer slots, which the subclass uses for the view model and three observable
    // booleans.
    super(_bindingComponent, _root, 4);
    this.container = container;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(CLPReviewsViewModel viewModel);

	/**
	 * Supplies the default binding component.
	 */
	public static FragmentClpReviewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * component becomes the binding component that binding adapters are resolved from.
	 */
	public static FragmentClpReviewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.<FragmentClpReviewsBinding>inflateInternal(inflater, R.layout.fragment_clp_reviews, root, attachToRoot, component);
	}
}
