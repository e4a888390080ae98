/*
 * Base fragment that shows a view model's paged list in a RecyclerView, through a controller taken
 * from an injected provider. onViewCreated takes a controller, installs its adapter and a linear
 * layout, and attaches the load-more listener. refreshData asks the view model to refresh and then
 * swaps in a fresh controller through resetController. Since rvController is lateinit and replaced
 * on each reset, it must only be read after onViewCreated has assigned it.
 */
package com.veltaren.android.commonui.core.recyclerview

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltaren.android.commonui.core.RxFragment
import com.veltaren.android.commonui.util.Device
import javax.inject.Inject
import javax.inject.Provider

abstract class RvFragment<T : RvViewModel<*>, U : RvController> : RxFragment<T>() {

    @Inject
    lateinit var rvControllerProvider: Provider<U>
    abstract val recyclerView: RecyclerView

    lateinit var rvController: U

    open val shouldPreserveScroll: Boolean = true

    private val loadMoreListener = object : LoadMoreListener {
        // Paging stops while the view model has an error shown.
        override fun canLoadMore() = !viewModel.errorShown.get()

        override fun isLoadingMore() = viewModel.hasMoreToLoad.get()

        override fun onLoadMore() {
            // Only load more once the view model's lifecycle owner has been created
            val lifecycleOwner: LifecycleOwner? = viewModel.lifecycleOwner
            // A null owner or lifecycle makes this comparison false, so no load is triggered.
            val isCreated = lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true
            if (isCreated) {
                viewModel.loadMore()
            }
        }
    }

    public override fun refreshData() {
        viewModel.refresh(false) {
            resetController(false)
        }
    }

    abstract fun fetchData(reset: Boolean)

    open fun attachLoadMoreListener() {
        rvController.loadMoreListener = loadMoreListener
    }

    open fun shouldRetainAdapter() = false

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        rvController.updateEmptyId(newConfig.orientation)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subclasses that return true from shouldRetainAdapter keep the adapter across view
        // destruction.
        if (!shouldRetainAdapter()) recyclerView.setAdapter(null)
    }

    override fun onPause() {
        super.onPause()
        rvController.syncMarkAsSeen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvController = rvControllerProvider.get()
        recyclerView.setAdapter(rvController.getAdapter())
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        attachLoadMoreListener()

        val isRestoring = savedInstanceState != null
        // A restored view fetches with reset set to true; a fresh view fetches only if a load is
        // already in progress.
        if (isRestoring || isLoading) {
            loadInitialData(isRestoring)
        }

        // Each time errorShown becomes true, data is fetched again without a reset.
        viewModel.errorShown.onPropertyChanged {
            if (it) {
                fetchData(false)
            }
        }
    }

    open fun loadInitialData(isRestoring: Boolean) {
        fetchData(isRestoring)
    }

    fun resetController(resetPool: Boolean) {
        // Does nothing when no adapter is set, for example after onDestroyView cleared it.
        recyclerView.getAdapter() ?: return
        // The old controller's pending build is cancelled and its listener detached, so it can no
        // longer call loadMore.
        rvController.cancelPendingModelBuild()
        rvController.loadMoreListener = null

        rvController = rvControllerProvider.get()

        // The second argument decides whether existing views are removed and recycled. It is true
        // when scroll is preserved or the device is a tablet.
        recyclerView.swapAdapter(rvController.getAdapter(), shouldPreserveScroll || Device.isTablet())
        attachLoadMoreListener()

        // Clearing the pool keeps view holders from the old adapter from being reused.
        if (resetPool) recyclerView.recycledViewPool.clear()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
