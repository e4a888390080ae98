package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltaren.android.clp.reviews.CLPReviewsViewModel;
import com.veltaren.android.commonui.view.UdemySwipeRefreshLayout;

/**
 * Base binding for the CLP reviews list: four views plus viewModel. The subclass only tracks
 * viewModel when it is set through setViewModel.
 */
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
    // Four registration slots: viewModel and its hasContent, isRefreshing and isProgressing
    // fields.
    super(_bindingComponent, _root, 4);
    this.container = container;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(CLPReviewsViewModel viewModel);
}
