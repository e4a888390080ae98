package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A course was added to favourites from course taking.
 */
class CourseAddToFavoritesEvent(
    val courseTakingHeader: CourseTakingHeader,
) : ClientEvent()
