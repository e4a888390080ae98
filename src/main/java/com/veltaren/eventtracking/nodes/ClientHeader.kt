/*
 * Read-only snapshot of optional client identifiers and page, mirroring TrackingContext's mutable
 * fields.
 */
package com.veltaren.eventtracking.nodes

/**
 * Every field defaults to null, so callers pass only known values.
 */
class ClientHeader(
    val appKey: String? = null,
    val organizationId: Int? = null,
    val userId: Long? = null,
    val visitorUuid: String? = null,
    val sessionId: String? = null,
    val clientId: String? = null,
    val page: Page? = null,
    val isD2CSubscriber: Boolean? = null
)
