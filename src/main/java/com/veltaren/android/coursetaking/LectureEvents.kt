package com.veltaren.android.coursetaking

import com.veltaren.android.analytics.LectureAnalytics
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Lecture

/** A lecture was completed; the analytics record it for this lecture. */
data class LectureCompleted(val lecture: Lecture, val lectureAnalytics: LectureAnalytics) : CourseTakingEvent()

/** A lecture's stored data changed. */
data class LectureUpdated(val lecture: Lecture) : CourseTakingEvent()

/** A course's stored data changed. */
data class CourseUpdated(val course: Course) : CourseTakingEvent()
