/*
 * Exposes one shared UTC system clock from the ThreeTen backport.
 */
package com.veltaren.eventtracking

object Clock {
    val clock: org.threeten.bp.Clock = org.threeten.bp.Clock.systemUTC()
}
