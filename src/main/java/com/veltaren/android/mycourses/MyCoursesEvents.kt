package com.veltaren.android.mycourses

/**
 * A course list was deleted from the user's lists.
 */
data class DeleteListSuccessEvent(val collectionId: Long)

/**
 * Deleting a course list failed.
 */
object DeleteListFailureEvent

/**
 * The my-courses list could not be loaded.
 */
object MyCoursesLoadingErrorEvent
