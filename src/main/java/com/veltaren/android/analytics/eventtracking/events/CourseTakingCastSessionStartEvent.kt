/*
 * Records a cast session starting while a course is being taken, with its header and curriculum;
 * castType defaults to the value of CastType.CHROMECAST.
 */
package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.eventnode.Curriculum
import com.veltaren.eventtracking.nodes.ClientEvent

class CourseTakingCastSessionStartEvent(
    val courseTakingHeader: CourseTakingHeader,
    val curriculum: Curriculum,
    val castType: String = CastType.CHROMECAST.value,
) : ClientEvent()
