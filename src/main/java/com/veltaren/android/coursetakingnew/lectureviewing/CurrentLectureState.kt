/*
 * Holds the lecture being viewed, if any, and its completion flag.
 */
package com.veltaren.android.coursetakingnew.lectureviewing

import com.veltaren.android.data.model.Lecture

data class CurrentLectureState(
    val currentLecture: Lecture? = null,
    val isComplete: Boolean = false
)
