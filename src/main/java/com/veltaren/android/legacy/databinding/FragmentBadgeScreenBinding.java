/*
 * Holds the badge screen's views: app bar, root, collapsing toolbar, coordinator, progress bar,
 * swipe-refresh layout, toolbar and pager, plus two fields typed as other binding classes for the
 * header and the tabs. It keeps the BadgeScreenViewModel that setViewModel assigns and
 * getViewModel returns. Nine local-field slots are reserved for the implementation's observable
 * registrations.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.veltaren.android.badging.BadgeScreenViewModel;
import com.veltaren.android.commonui.view.UdemySwipeRefreshLayout;

public abstract class FragmentBadgeScreenBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final ConstraintLayout rootLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Typed as a binding rather than a view, so the header's own views are reached through this
     * object.
     */
    public final ViewHolderBadgeScreenHeaderBinding headerBinding;
    public final ProgressBar progressBar;
    public final UdemySwipeRefreshLayout swipeRefreshLayout;
    /**
     * Also a binding object; the tab views are reached through it.
     */
    public final CertsTabLayoutBinding tabsBinding;
    public final MaterialToolbar toolbar;
    public final ViewPager2 pager;

    /**
     * Written only by the setViewModel implementation or same-package code.
     */
    protected BadgeScreenViewModel viewModel;


    public BadgeScreenViewModel getViewModel() {

      return viewModel;

    }

    public FragmentBadgeScreenBinding(Object _bindingComponent, View _root, AppBarLayout appBarLayout, ConstraintLayout rootLayout, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout, ViewHolderBadgeScreenHeaderBinding headerBinding, ProgressBar progressBar, UdemySwipeRefreshLayout swipeRefreshLayout, CertsTabLayoutBinding tabsBinding, MaterialToolbar toolbar, ViewPager2 pager) {
        // Nine is the number of local-field slots the implementation can register observables in.
        super(_bindingComponent, _root, 9);
        this.appBarLayout = appBarLayout;
        this.rootLayout = rootLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.headerBinding = headerBinding;
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabsBinding = tabsBinding;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    /**
     * The implementation stores the model here and requests a rebind.
     */
    public abstract void setViewModel(BadgeScreenViewModel BadgeScreenViewModel);
}
