/*
 * Holds the loaded items together with the paging and error flags that InfiniteList renders.
 */
package com.veltaren.android.commonui.compose

data class InfiniteListState<T>(
    var items: List<T> = emptyList(),
    val hasMoreItems: Boolean = false,
    val hasLoadError: Boolean = false,
    val totalItems: Int = 0,
)
