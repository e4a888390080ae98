/*
 * Helpers that filter a list state in place or build a new one from a page.
 */
@file:JvmName("InfiniteListStateKt")

package com.veltaren.android.commonui.compose

import com.veltaren.android.commonui.core.model.PagedResult

fun <T> InfiniteListState<T>.retainItems(predicate: (T) -> Boolean) {
    items = items.filter(predicate)
}

/**
 * New results come before the previous items, with nulls dropped from both, and hasLoadError stays
 * false.
 */
fun <T> PagedResult<out T>.mergeWithPrevious(previousItems: List<T>) =
    InfiniteListState(
        items = previousItems.filterNotNull().let { previous -> results.filterNotNull() + previous },
        totalItems = total,
        hasMoreItems = hasMore
    )
