package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

class EnrollmentAttemptEvent(
    val courseId: Long,
    val enrollmentType: String
) : ClientEvent()
