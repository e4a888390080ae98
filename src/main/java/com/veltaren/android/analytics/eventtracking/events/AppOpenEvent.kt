package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The constructor is private, so instances can only be built from within this class or its
 * companion.
 */
class AppOpenEvent private constructor(
    val launchMode: String?,
) : ClientEvent() {

    companion object
}
