package com.veltaren.eventtracking

import java.util.UUID

/**
 * A new random id for sessions, clients, pages and events.
 */
fun createTrackingId(): String = UUID.randomUUID().toString()
