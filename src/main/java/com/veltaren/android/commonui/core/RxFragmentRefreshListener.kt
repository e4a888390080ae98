package com.veltaren.android.commonui.core

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RxFragmentRefreshListener(val fragment: RxFragment<*>) : SwipeRefreshLayout.OnRefreshListener {
    override
            /**
             * Reloads the data when connected; otherwise clears the pull-to-refresh state.
             * Fragments change what gets reloaded by overriding [RxFragment.refreshData].
             */ fun onRefresh() {
        // Offline, no reload is started and the pull-to-refresh state is cleared, so the spinner
        // does not stay on.
        if (fragment.viewModel.isConnected.get()) {
            // Running this allows the spinner to show up immediately when the user pushes.
            fragment.viewModel.showPullToRefreshSpinner.set(true)
            fragment.refreshData()
        } else {
            fragment.viewModel.clearPullToRefresh()
        }
    }
}
