package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.eventnode.Curriculum
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A lecture went to picture-in-picture.
 */
class CourseTakingPictureInPictureOpenEvent(
    val courseTakingHeader: CourseTakingHeader,
    val curriculum: Curriculum? = null,
) : ClientEvent()
