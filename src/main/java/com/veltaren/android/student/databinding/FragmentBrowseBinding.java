/*
 * Base binding for the browse screen. It holds the view model and the root layout, a spacer, a
 * frame layout, a progress bar, a recycler view and a swipe-refresh container, and it leaves
 * setViewModel to the subclass.
 */
package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.view.UdemySwipeRefreshLayout;
import com.veltaren.android.student.discover.browse.BrowseViewModel;
import com.veltaren.android.view.EpoxyRecyclerView;

public abstract class FragmentBrowseBinding extends ViewDataBinding {

  protected BrowseViewModel viewModel;


  public BrowseViewModel getViewModel() {

    return viewModel;

  }

  public final FrameLayout frameLayout;

  public final ConstraintLayout rootLayout;

  public final EpoxyRecyclerView recyclerView;

  public final ProgressBar progressBar;

  public final Space spacer;

  public final UdemySwipeRefreshLayout swipeRefreshLayout;

  public abstract void setViewModel(BrowseViewModel browseViewModel);

  public FragmentBrowseBinding(Object obj, View view, ConstraintLayout rootLayout, Space spacer, FrameLayout frameLayout, ProgressBar progressBar, EpoxyRecyclerView recyclerView, UdemySwipeRefreshLayout swipeRefreshLayout) {
    // Tells the base binding to track six observed fields.
    super(obj, view, 6);
    this.rootLayout = rootLayout;
    this.spacer = spacer;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
