package com.veltaren.eventtracking.nodes

/**
 * Mutable holder of the client state that is attached to tracking events.
 */
class TrackingContext(
    var appKey: String? = null,
    var organizationId: Int? = null,
    var userId: Long? = null,
    var visitorUuid: String? = null,
    var sessionId: String? = null,
    var clientId: String? = null,
    var page: Page? = null,
    var isD2CSubscriber: Boolean? = null
)
