package com.veltaren.android.commonui.core.recyclerview

/**
 * Told by [RvController] when the last model of a paged list is bound.
 */
interface LoadMoreListener {
    fun canLoadMore(): Boolean

    fun isLoadingMore(): Boolean

    fun onLoadMore()
}
