/*
 * Holds the in-progress badge courses layout's root, progress bar, recycler view and swipe-refresh
 * layout, plus the BadgeLandingInProgressViewModel set through setViewModel and read through
 * getViewModel. Three local-field slots are reserved: the view model, its pull-to-refresh spinner
 * flag and its progress flag.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.badging.BadgeLandingInProgressViewModel;
import com.veltaren.android.commonui.view.UdemySwipeRefreshLayout;
import com.veltaren.android.view.EpoxyRecyclerView;

public abstract class FragmentBadgeCoursesInProgressBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final EpoxyRecyclerView recyclerView;
    public final UdemySwipeRefreshLayout swipeRefreshLayout;

    /**
     * Assigned by the implementation's setViewModel, which also requests a rebind.
     */
    protected BadgeLandingInProgressViewModel viewModel;


    public BadgeLandingInProgressViewModel getViewModel() {

      return viewModel;

    }

    public FragmentBadgeCoursesInProgressBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ProgressBar progressBar, EpoxyRecyclerView recyclerView, UdemySwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, 3);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * The implementation registers the model under local id 0 before storing it.
     */
    public abstract void setViewModel(BadgeLandingInProgressViewModel BadgeLandingInProgressViewModel);
}
