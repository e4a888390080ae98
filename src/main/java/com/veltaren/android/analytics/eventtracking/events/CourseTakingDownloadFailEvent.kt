package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.eventnode.Curriculum
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A lecture download failed.
 */
class CourseTakingDownloadFailEvent private constructor(
    val courseTakingHeader: CourseTakingHeader,
    val curriculum: Curriculum,
) : ClientEvent() {
    companion object {
        fun build(courseTakingHeader: CourseTakingHeader, curriculum: Curriculum): CourseTakingDownloadFailEvent =
            CourseTakingDownloadFailEvent(courseTakingHeader, curriculum)
    }
}
