package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A course was added to or removed from the wishlist, from a source screen.
 */
class WishlistEvent(
    val courseId: Long,
    val source: String,
) : ClientEvent()
