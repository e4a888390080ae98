package com.veltaren.android.viewmodel.coursetaking.lecture

import com.veltaren.android.coursetaking.lecture.AbstractCourseTakingViewModel
import javax.inject.Inject

/**
 * The course-completed screen reads its flags from the fragment's arguments and loads nothing.
 */
class CourseCompletedViewModel @Inject constructor() : AbstractCourseTakingViewModel()
