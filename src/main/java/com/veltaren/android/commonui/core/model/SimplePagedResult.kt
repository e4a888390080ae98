package com.veltaren.android.commonui.core.model

/**
 * A page of results from the API whose total is the number of results it holds.
 */
class SimplePagedResult<T>(results: List<T>, hasMore: Boolean) :
    PagedResult<T>(results, hasMore)
