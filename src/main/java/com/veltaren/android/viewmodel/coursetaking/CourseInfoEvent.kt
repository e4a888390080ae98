package com.veltaren.android.viewmodel.coursetaking

/**
 * Events the course info screen's view model sends to its fragment.
 */
abstract class CourseInfoEvent

/** The download button was clicked: the fragment offers the course download options. */
object DisplayCourseDownloadBottomSheet : CourseInfoEvent()

/** The learning assistant entry was clicked: the fragment opens the assistant's chat. */
object OpenULAChatScreen : CourseInfoEvent()
