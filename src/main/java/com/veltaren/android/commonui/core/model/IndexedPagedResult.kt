/*
 * Adds a lastIndex and an optional discovery context to a paged result, and keeps both through
 * map, so a transformed page still records where it stopped.
 */
package com.veltaren.android.commonui.core.model

import com.veltaren.android.commonui.dao.model.discovery.DiscoveryContext

/**
 * A [PagedResult] that also carries the last index and an optional [DiscoveryContext].
 */
open class IndexedPagedResult<T>(
    results: List<T>,
    hasMore: Boolean,
    val lastIndex: Int,
    local: Boolean = false,
    total: Int = results.size,
    val discoveryContext: DiscoveryContext? = null
) : PagedResult<T>(results, hasMore, local, total) {

    companion object {
        @JvmField
        val EMPTY2 = IndexedPagedResult<Any>(emptyList(), false, 0)
    }

    /**
     * Final, so subclasses cannot change mapping; only the list is transformed, and every other
     * field is passed through.
     */
    final override fun <U> map(function: (T) -> U): IndexedPagedResult<U> {
        return IndexedPagedResult(results.map { function(it) }, hasMore, lastIndex, local, total, discoveryContext)
    }
}
