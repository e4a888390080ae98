package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.view.UdemySwipeRefreshLayout;
import com.veltaren.android.view.EpoxyRecyclerView;
import com.veltaren.android.viewmodel.SearchTabViewModel;

/**
 * Binding for the search tab layout with a swipe-refresh list. Two observable fields, the view model
 * and its pull-to-refresh flag, are tracked, hence the 2 passed to super.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {

    public final EpoxyRecyclerView rvSearch;
    public final UdemySwipeRefreshLayout swipeRefreshLayout;

    protected SearchTabViewModel viewModel;


    public SearchTabViewModel getViewModel() {

      return viewModel;

    }

    public FragmentSearchBinding(Object _bindingComponent, View _root, EpoxyRecyclerView rvSearch, UdemySwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, 2);
        this.rvSearch = rvSearch;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * The implementation registers the view model in listener slot 0 and schedules a rebind.
     */
    public abstract void setViewModel(SearchTabViewModel SearchTabViewModel);
}
