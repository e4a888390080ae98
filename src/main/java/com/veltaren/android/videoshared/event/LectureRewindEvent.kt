package com.veltaren.android.videoshared.event

import com.veltaren.android.analytics.eventtracking.eventnode.Course
import com.veltaren.android.analytics.eventtracking.eventnode.Lecture
import com.veltaren.eventtracking.nodes.ClientEvent
import com.veltaren.android.data.model.Lecture as LectureModel

/**
 * The user rewound a video lecture.
 */
class LectureRewindEvent private constructor(
    val lecture: Lecture,
    val course: Course
) : ClientEvent() {
    constructor(lecture: LectureModel) : this(
        Lecture(lecture.uniqueId.lectureId, lecture.analyticsLectureType),
        Course(lecture.courseId)
    )
}
