package com.veltaren.android.coursetaking.lecture

import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Lecture

/**
 * What the lecture container view model asks its fragment to do.
 */
sealed class LectureContainerViewModelEvent

/** Show [course]'s image behind the lectures. */
class LoadCourseImage(val course: Course) : LectureContainerViewModelEvent()

/** The course and its lectures were (re)loaded. */
class UpdateData(val course: Course, val lectures: List<Lecture>) : LectureContainerViewModelEvent()

/** Show the lecture at the view model's current position. */
object SelectLectureAtPosition : LectureContainerViewModelEvent()

/** The Get Started page was dismissed. */
object DismissGetStarted : LectureContainerViewModelEvent()

/** Show the course completed page; [sendCompletionRequest] when the course was just completed. */
class DisplayCompletionFragment(val sendCompletionRequest: Boolean) : LectureContainerViewModelEvent()
