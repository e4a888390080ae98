package com.veltaren.android.commonui.core.model

/**
 * A page read from the local store rather than the API.
 */
class LocalPagedResult<T>(results: List<T>, hasMore: Boolean) :
    PagedResult<T>(results, hasMore, local = true)
