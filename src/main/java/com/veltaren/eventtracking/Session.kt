/*
 * Holds a session id and its expiry in epoch millis, by default a new tracking id expiring thirty
 * minutes from now.
 */
package com.veltaren.eventtracking

import java.util.concurrent.TimeUnit

class Session(
        val id: String = createTrackingId(),
        var expirationTime: Long = Clock.clock.millis() + sessionTimeoutMillis
) {

    companion object {
        val sessionTimeoutMillis = TimeUnit.MINUTES.toMillis(30)
    }

}
