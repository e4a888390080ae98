package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.search.SearchResultsContainerViewModel;

/**
 * Binding for the search results container: the results pane and the inline filter pane. Two
 * observable fields, the view model and its showInlineFilter flag, are tracked, hence the 2 passed
 * to super.
 */
public abstract class FragmentSearchResultsContainerBinding extends ViewDataBinding {

    public final FrameLayout filterContainer;
    public final FrameLayout resultsContainer;

    protected SearchResultsContainerViewModel viewModel;


    public SearchResultsContainerViewModel getViewModel() {

      return viewModel;

    }

    public FragmentSearchResultsContainerBinding(Object _bindingComponent, View _root, FrameLayout filterContainer, FrameLayout resultsContainer) {
        super(_bindingComponent, _root, 2);
        this.filterContainer = filterContainer;
        this.resultsContainer = resultsContainer;
    }

    /**
     * The implementation registers the view model in listener slot 0 and schedules a rebind.
     */
    public abstract void setViewModel(SearchResultsContainerViewModel SearchResultsContainerViewModel);
}
