/*
 * Shows the search tab of the main navigation as an RvFragment whose list and swipe-refresh views
 * come from the data binding. The view model holds category and search-term lists, and fetchData
 * passes both to SearchTabRvController. fetchData runs again whenever either list reports a
 * property change.
 */
package com.veltaren.android.subview.mainnav

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.interfaces.MainActivityFragment
import com.veltaren.android.legacy.databinding.FragmentSearchBinding
import com.veltaren.android.search.SearchTabRvController
import com.veltaren.android.viewmodel.SearchTabViewModel
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import com.veltaren.android.ufg.R

class SearchFragment : RvFragment<SearchTabViewModel, SearchTabRvController>(),
  MainActivityFragment {
  lateinit var binding: FragmentSearchBinding

  override fun shouldShowAppBar(): Boolean = true
  fun allowsBackNavigation(): Boolean = true
  override fun scrollToTop() {
    binding.rvSearch.scrollToPosition(0)
  }

  fun hasTopPadding(): Boolean = true

  /**
   * Read through binding, so it is only valid after onCreateView has run.
   */
  override val swipeRefreshLayout: SwipeRefreshLayout get() = binding.swipeRefreshLayout

  override fun getTitle(context: Context): String {
    return ""
  }

  override val recyclerView: RecyclerView
    get() = binding.rvSearch

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    EventTracker.trackPage(PageKeys.Search)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.setViewModel(viewModel)

    if (savedInstanceState != null || viewModel.categoryItems.isEmpty()) {
      isLoading
    }

    // A change to either list reassigns both lists to the controller, always with refresh false.
    viewModel.categoryItems.onPropertyChanged { fetchData(false) }
    viewModel.searchTermItems.onPropertyChanged { fetchData(false) }
  }

  /**
   * Does no loading: it ignores refresh and hands the view model's current lists to the
   * controller.
   */
  override fun fetchData(refresh: Boolean) {
    rvController.searchTerms = viewModel.searchTermItems
    rvController.categories = viewModel.categoryItems
  }
}
