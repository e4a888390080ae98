package com.veltaren.android.learningpath.courseportion

/**
 * Enrolling in a path's course was refused because the course is not in the organisation's
 * catalogue; [cause] is the refused request's error.
 */
class LearningPathCourseNotInCatalogue(cause: Throwable?) : Exception(cause)
