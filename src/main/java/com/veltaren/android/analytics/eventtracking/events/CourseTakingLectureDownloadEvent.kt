package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.eventnode.Curriculum
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * Downloads started for a lecture (node) or, with no node, for a whole course or section.
 */
class CourseTakingLectureDownloadEvent private constructor(
    val header: CourseTakingHeader,
    val curriculum: Curriculum?,
    val uiRegion: String
) : ClientEvent() {
    companion object {
        fun create(context: CourseTakingHeader, node: Curriculum?, region: String): CourseTakingLectureDownloadEvent =
            CourseTakingLectureDownloadEvent(context, node, region)
    }
}
