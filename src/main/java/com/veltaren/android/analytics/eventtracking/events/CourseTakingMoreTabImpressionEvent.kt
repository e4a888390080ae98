package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The More tab of course taking was shown.
 */
class CourseTakingMoreTabImpressionEvent(
    val courseTakingHeader: CourseTakingHeader,
) : ClientEvent()
