package com.veltaren.android.videoshared.event

import com.veltaren.android.analytics.eventtracking.eventnode.Course
import com.veltaren.android.analytics.eventtracking.eventnode.Lecture
import com.veltaren.eventtracking.nodes.ClientEvent
import com.veltaren.android.data.model.Lecture as LectureModel

/**
 * The learner changed a video lecture's playback quality [from] one label [to] another.
 */
class VideoPlaybackQualityChangeEvent private constructor(
    val lecture: Lecture,
    val course: Course,
    val from: String,
    val to: String
) : ClientEvent() {
    constructor(lecture: LectureModel, from: String, to: String) : this(
        Lecture(lecture.uniqueId.lectureId, lecture.analyticsLectureType),
        Course(lecture.courseId),
        from,
        to
    )
}
