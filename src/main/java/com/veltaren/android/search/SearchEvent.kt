package com.veltaren.android.search

/**
 * Events the search results view model emits to its fragment.
 */
sealed class SearchEvent {
    object PriceServerError : SearchEvent()
    object PriceStatusUpdated : SearchEvent()
    object TooManyRetries : SearchEvent()
    object LoadingErrorEvent : SearchEvent()
}
