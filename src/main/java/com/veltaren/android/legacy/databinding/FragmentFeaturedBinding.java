package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.view.UdemySwipeRefreshLayout;
import com.veltaren.android.view.EpoxyRecyclerView;
import com.veltaren.android.featured.FeaturedViewModel;

/**
 * Binding for the featured tab layout with a swipe-refresh list. Two observable fields, the view model
 * and its pull-to-refresh flag, are tracked, hence the 2 passed to super.
 */
public abstract class FragmentFeaturedBinding extends ViewDataBinding {

    public final EpoxyRecyclerView recyclerView;
    public final UdemySwipeRefreshLayout swipeRefreshLayout;

    protected FeaturedViewModel mViewModel;

    public FragmentFeaturedBinding(Object _bindingComponent, View _root, EpoxyRecyclerView recyclerView, UdemySwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, 2);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * The implementation registers the view model in listener slot 0 and schedules a rebind.
     */
    public abstract void setViewModel(FeaturedViewModel FeaturedViewModel);

    public FeaturedViewModel getViewModel() {
        return mViewModel;
    }
}
