/*
 * Callback contract for navigating from a course ID, where implementers choose how navigation
 * happens.
 */
package com.veltaren.android.badging

interface LearningPathNavigator {
    fun navigateToPath(courseId: Long)
}
