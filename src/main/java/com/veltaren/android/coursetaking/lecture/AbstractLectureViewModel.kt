/*
 * Holds the course, lecture and shared helper for a lecture screen; notes default to enabled, and
 * lectureHelper returns the same helper.
 */
package com.veltaren.android.coursetaking.lecture

import com.veltaren.android.data.model.lecture.LectureUniqueId

abstract class AbstractLectureViewModel(
        val courseId: Long,
        val lectureId: LectureUniqueId,
        val lectureViewModelHelper: LectureViewModelHelper
) : AbstractCourseTakingViewModel() {

    open val isNotesEnabled: Boolean
        get() = true

    val lectureHelper: LectureViewModelHelper
        get() = lectureViewModelHelper

}
