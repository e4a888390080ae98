package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The options menu of a lecture was shown.
 */
class CourseTakingLectureOptionsImpressionEvent(
    val courseTakingHeader: CourseTakingHeader,
) : ClientEvent()
