/*
 * Holds a numeric id and screen extras with optional tracking ids; equal fields make equal
 * instances.
 */
package com.veltaren.android.analytics.eventtracking

data class TrackingId(
    val id: Long,
    val screenExtras: String = "",
    val trackingId: String? = null,
    val additionalTrackingId: String? = null
)
