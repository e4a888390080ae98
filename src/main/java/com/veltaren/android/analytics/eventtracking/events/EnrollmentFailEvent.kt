package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * Enrolling in a course failed; enrollmentType is an [EnrollmentTypeEvent.value].
 */
class EnrollmentFailEvent(
    val courseId: Long,
    val enrollmentType: String,
) : ClientEvent()
