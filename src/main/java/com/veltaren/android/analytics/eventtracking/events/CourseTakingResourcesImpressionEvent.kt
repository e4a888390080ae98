package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.eventnode.Curriculum
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The resources of a lecture were shown.
 */
class CourseTakingResourcesImpressionEvent(
    val courseTakingHeader: CourseTakingHeader,
    val curriculum: Curriculum? = null,
) : ClientEvent()
