package com.veltaren.android.videoshared.event

import com.veltaren.android.analytics.eventtracking.eventnode.Course
import com.veltaren.eventtracking.nodes.ClientEvent
import com.veltaren.android.data.model.Lecture as LectureModel
import com.veltaren.android.analytics.eventtracking.eventnode.Lecture

/**
 * The learner marked [lecture] complete or incomplete ([toggledTo] is a [ToggledTo] value).
 */
class LectureCompletionToggleEvent private constructor(
    val lecture: Lecture,
    val course: Course,
    val toggledTo: String
) : ClientEvent() {
    constructor(lecture: LectureModel, toggledTo: String) : this(
        Lecture(lecture.uniqueId.lectureId, lecture.analyticsLectureType),
        Course(lecture.courseId),
        toggledTo
    )
}
