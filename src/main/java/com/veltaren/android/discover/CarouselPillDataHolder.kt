/*
 * Carries one carousel pill's id, title and optional serve tracking id.
 */
package com.veltaren.android.discover

data class CarouselPillDataHolder(val id: Long, val title: String, val serveTrackingId: String? = null)
