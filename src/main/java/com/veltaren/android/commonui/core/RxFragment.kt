package com.veltaren.android.commonui.core

import android.os.Bundle
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.veltaren.android.commonui.core.fragment.AbstractViewModelFragment
import com.veltaren.android.commonui.viewmodel.RxViewModel
import io.reactivex.disposables.Disposable

/**
 * Fragments using this base also get pull-to-refresh through [swipeRefreshLayout] and
 * [refreshData].
 */
abstract class RxFragment<T : RxViewModel<*>> : AbstractViewModelFragment<T>() {

    /**
     * Starts the view model's load unless content or the empty state is already shown (then true).
     */
    open val isLoading: Boolean
        get() = viewModel.load()

    /**
     * To disable swipe-to-refresh from any fragment, simply override this method to return null.
     */
    abstract val swipeRefreshLayout: SwipeRefreshLayout?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a null layout no listener is set, so swipe-to-refresh stays off.
        swipeRefreshLayout?.setOnRefreshListener(RxFragmentRefreshListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting here keeps a recreated view from starting with the spinner still showing.
        viewModel.showPullToRefreshSpinner.set(false)
    }

    @JvmName("disposeOnDestroyOf")
    fun disposeOnDestroy(disposable: Disposable): Disposable = disposable.disposeOnDestroy()

    @JvmName("disposeOnStopOf")
    fun disposeOnStop(disposable: Disposable): Disposable = disposable.disposeOnStop()

    open fun refreshData() {
        viewModel.loadData()
    }
}
