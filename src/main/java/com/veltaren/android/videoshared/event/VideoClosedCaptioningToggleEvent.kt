package com.veltaren.android.videoshared.event

import com.veltaren.android.analytics.eventtracking.eventnode.Course
import com.veltaren.android.analytics.eventtracking.eventnode.Lecture
import com.veltaren.eventtracking.nodes.ClientEvent
import com.veltaren.android.data.model.Lecture as LectureModel

/**
 * Captions were switched on (in [language]) or off ([toggledTo] is a [ToggledTo] value) in a video lecture.
 */
class VideoClosedCaptioningToggleEvent private constructor(
    val lecture: Lecture,
    val course: Course,
    val toggledTo: String,
    val language: String?
) : ClientEvent() {
    constructor(lecture: LectureModel, toggledTo: String, language: String?) : this(
        Lecture(lecture.uniqueId.lectureId, lecture.analyticsLectureType),
        Course(lecture.courseId),
        toggledTo,
        language
    )
}
