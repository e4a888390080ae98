package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The Q&A page of a course was opened.
 */
class CourseTakingQAPageViewEvent(
    val courseTakingHeader: CourseTakingHeader,
) : ClientEvent()
