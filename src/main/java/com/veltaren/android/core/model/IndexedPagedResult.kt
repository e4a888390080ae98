/*
 * A PagedResult page that also carries the index of its last item and an optional discovery
 * context. map transforms only the results and copies hasMore, lastIndex, local, total and
 * discoveryContext, so a mapped page stays indexed.
 */
package com.veltaren.android.core.model

import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.dao.model.discovery.DiscoveryContext

open class IndexedPagedResult<T>(
    results: List<T>,
    hasMore: Boolean,
    val lastIndex: Int,
    local: Boolean = false,
    total: Int = results.size,
    val discoveryContext: DiscoveryContext? = null,
) : PagedResult<T>(results, hasMore, local, total) {

    override fun <R> map(mapper: (T) -> R): PagedResult<R> {
        return IndexedPagedResult(
            results.map(mapper),
            hasMore,
            lastIndex,
            local,
            total,
            discoveryContext
        )
    }

    companion object {
        /**
         * Shared empty page with no results, no further pages and lastIndex 0; total defaults to
         * the empty list's size, 0.
         */
        val EMPTY = IndexedPagedResult<Any>(emptyList(), false, 0)
    }
}
