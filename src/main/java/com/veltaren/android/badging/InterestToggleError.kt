/*
 * Singleton BadgeEvent with no data, so every emission is one instance.
 */
package com.veltaren.android.badging

object InterestToggleError : BadgeEvent()
