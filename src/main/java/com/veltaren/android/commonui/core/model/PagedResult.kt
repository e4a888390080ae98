/*
 * Holds one page of results, whether more exist, whether it came from local data, and a total.
 * Jackson builds it from a results/next/count payload, and map and withResults make copies that
 * keep the paging fields.
 */
package com.veltaren.android.commonui.core.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import timber.log.Timber

/**
 * A result piece for paged API calls
 */
open class PagedResult<T>(
    val results: List<T>,
    val hasMore: Boolean,
    val local: Boolean = false,
    val total: Int = results.size
) {
    companion object {
        @JvmField
        val EMPTY = PagedResult<Any>(emptyList(), false, true)
    }

    /**
     * A non-null next URL becomes hasMore = true, and local is always false for parsed pages.
     */
    @JsonCreator
    constructor(
        @JsonProperty("results")
        results: List<T>,
        @JsonProperty("next")
        nextPageUrl: String?,
        @JsonProperty("count")
        total: Int
    ) : this(results, nextPageUrl != null, false, total)

    open fun <U> map(function: (t: T) -> U): PagedResult<U> {
        return PagedResult(results.map { function(it) }, hasMore, local, this.total)
    }
}

/**
 * A size mismatch is logged but not thrown, so a copy is returned either way.
 */
fun <T> PagedResult<out T>.withResults(results: List<T>): PagedResult<T> {
    if (results.size == this.results.size) {
        return PagedResult(results, hasMore, local, total)
    } else {
        val e = IllegalStateException("Copy must have the same number of results")
        Timber.e(e)
        return PagedResult(results, hasMore, local, total)
    }
}
