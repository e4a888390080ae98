/*
 * Contract a screen implements to open a given lecture.
 */
package com.veltaren.android.coursetaking.nonvideo

import com.veltaren.android.data.model.Lecture

interface LectureOpenHandler {
    fun openLecture(lecture: Lecture)
}
