/*
 * Holds the badge courses layout's root constraint layout, recycler view and swipe-refresh layout,
 * plus the BadgeExploreViewModel that a subclass sets through setViewModel and callers read
 * through getViewModel. Two local-field slots are reserved for observable registration.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.badging.BadgeExploreViewModel;
import com.veltaren.android.commonui.view.UdemySwipeRefreshLayout;
import com.veltaren.android.view.EpoxyRecyclerView;

public abstract class FragmentBadgeCoursesBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final EpoxyRecyclerView recyclerView;
    public final UdemySwipeRefreshLayout swipeRefreshLayout;

    /**
     * Protected, so code outside the package and class hierarchy can change it only through
     * setViewModel.
     */
    protected BadgeExploreViewModel viewModel;


    public BadgeExploreViewModel getViewModel() {

      return viewModel;

    }

    public FragmentBadgeCoursesBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, EpoxyRecyclerView recyclerView, UdemySwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, 2);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * The implementation registers the model, stores it and requests a rebind.
     */
    public abstract void setViewModel(BadgeExploreViewModel BadgeExploreViewModel);
}
