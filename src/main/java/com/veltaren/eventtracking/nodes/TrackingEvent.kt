package com.veltaren.eventtracking.nodes

import com.veltaren.eventtracking.Clock
import com.veltaren.eventtracking.createTrackingId

/**
 * Base of every event the tracker writes: a fresh id and the time it was made. The type sent with
 * the event defaults to the class's simple name.
 */
abstract class TrackingEvent {
    val eventId: String = createTrackingId()
    val eventTime: Long = Clock.clock.millis()

    open val eventType: String
        get() = javaClass.simpleName
}
