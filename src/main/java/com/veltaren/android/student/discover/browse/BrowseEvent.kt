package com.veltaren.android.student.discover.browse

/**
 * One-shot events the browse screen's view model sends to its fragment.
 */
sealed class BrowseEvent

/**
 * The browse units could not be loaded.
 */
data object ErrorLoadingEvent : BrowseEvent()

/**
 * Loading prices for the shown courses failed on the server.
 */
data object PriceServerErrorEvent : BrowseEvent()

/**
 * Prices for the shown courses arrived; the list is rebuilt with them.
 */
data object PriceUpdatedEvent : BrowseEvent()
