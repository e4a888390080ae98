package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The course-taking player was minimised.
 */
class CourseTakingMinimizeEvent(
    val courseTakingHeader: CourseTakingHeader,
) : ClientEvent()
