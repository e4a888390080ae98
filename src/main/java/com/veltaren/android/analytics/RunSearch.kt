package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

/**
 * Sends the search term of a search.
 */
internal fun Dispatcher<*>.runSearch(
    key: String,
    searchTerm: String,
) {
    newEventBuilder().apply {
        // The term is passed through unchanged, with no trimming or empty check here.
        put("Search term", searchTerm)
    }.also {
        sendEventWithParams(key, it.build())
    }
}
