/*
 * Shows the custom course categories in a RecyclerView whose layout comes from data binding. When
 * the view is created, it may ask the view model to load the categories. After that, every change
 * to the view model's category list is passed on through fetchData, which gives the list to the
 * controller.
 */
package com.veltaren.android.discover.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.b2b.databinding.FragmentCustomCategoryListBinding
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.discover.controller.B2BCustomCategoryListRvController
import com.veltaren.android.discover.viewmodel.B2BCustomCategoryListViewModel
import com.veltaren.android.interfaces.MainActivityFragment
import com.veltaren.android.ufg.R

class B2BCustomCategoryListFragment :
    RvFragment<B2BCustomCategoryListViewModel, B2BCustomCategoryListRvController>(),
    MainActivityFragment {
    /**
     * Assigned in onCreateView; recyclerView and scrollToTop read it, so using them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCustomCategoryListBinding

    override val recyclerView: RecyclerView
        get() = binding.rvCategories

    /**
     * Returning null means no swipe-to-refresh view is supplied for this list.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = null

    fun isSearchable(): Boolean {
        return false
    }

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    fun allowsPullToRefresh(): Boolean {
        return false
    }

    override fun scrollToTop() {
        binding.rvCategories.scrollToPosition(0)
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.categories)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_category_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads when state is being restored or nothing is held yet; a new view over a view model
        // that already has categories reuses them without loading again.
        if (savedInstanceState != null || viewModel.categories.isEmpty()) {
            viewModel.loadData()
        }

        // Any change to the list, including the one that loadData produces, hands the list to the
        // controller.
        viewModel.categories.onPropertyChanged {
            fetchData(false)
        }
    }

    override fun fetchData(refresh: Boolean) {
        // The refresh flag is ignored; the controller gets a reference to the view model's list
        // itself.
        rvController.categories = viewModel.categories
    }
}
