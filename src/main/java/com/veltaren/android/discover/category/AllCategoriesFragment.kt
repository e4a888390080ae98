/*
 * Shows every course category in a RecyclerView, with no paging, search, back button or
 * pull-to-refresh. onCreateView inflates the binding, gives it the view model and subscribes to
 * the view model's category list. Each change to that list re-runs fetchData, which copies the
 * list into the controller and rebuilds its models. The binding must be inflated before
 * recyclerView is read, because recyclerView reads through the binding.
 */
package com.veltaren.android.discover.category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.interfaces.MainActivityFragment
import com.veltaren.android.legacy.databinding.FragmentAllCategoriesBinding
import com.veltaren.android.ufg.R

class AllCategoriesFragment : RvFragment<AllCategoriesViewModel, AllCategoriesRvController>(), MainActivityFragment {
    /**
     * Assigned in onCreateView; reading it earlier throws, because it is lateinit.
     */
    lateinit var binding: FragmentAllCategoriesBinding

    fun showsBackButton() = false

    override fun scrollToTop() = recyclerView.scrollToPosition(0)

    override fun getTitle(context: Context) = context.getString(R.string.categories)

    fun isPagingEnabled() = false

    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null

    fun isSearchEnabled() = false

    override val recyclerView: RecyclerView get() = binding.recyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_categories, container, false)
        binding.setViewModel(viewModel)
        // A new visibility tracker is attached each time the view is created.
        EpoxyVisibilityTracker().attach(recyclerView)
        // Every change to the list triggers a full model rebuild through fetchData.
        viewModel.categories.onPropertyChanged { fetchData(false) }
        return binding.root
    }

    /**
     * Loads nothing itself and ignores refresh: it hands the view model's current categories to
     * the controller, and requestModelBuild makes the controller rebuild from them.
     */
    override fun fetchData(refresh: Boolean) = with(viewModel) {
        rvController.categories = categories
        rvController.requestModelBuild()
    }

    companion object
}
