package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A certification the user is enrolled in was selected.
 */
class EnrolledCertificationSelected private constructor(
    val badge: Badge
) : ClientEvent() {
    companion object {
        fun create(title: String): EnrolledCertificationSelected = EnrolledCertificationSelected(Badge(title))
    }
}
