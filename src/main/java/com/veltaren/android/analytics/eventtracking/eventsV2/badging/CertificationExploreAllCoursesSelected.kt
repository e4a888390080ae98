package com.veltaren.android.analytics.eventtracking.eventsV2.badging

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * "Explore all courses" was chosen for a certification, from its badge screen or elsewhere.
 */
class CertificationExploreAllCoursesSelected(
    val certificationTitle: String,
    val isFromBadgeScreen: Boolean,
) : ClientEvent() {
    companion object {
        fun create(certificationTitle: String, isFromBadgeScreen: Boolean): CertificationExploreAllCoursesSelected =
            CertificationExploreAllCoursesSelected(certificationTitle, isFromBadgeScreen)
    }
}
