package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.eventnode.Curriculum
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A quiz was opened from the curriculum.
 */
class CourseTakingQuizClickEvent(
    val courseTakingHeader: CourseTakingHeader,
    val curriculum: Curriculum,
) : ClientEvent()
