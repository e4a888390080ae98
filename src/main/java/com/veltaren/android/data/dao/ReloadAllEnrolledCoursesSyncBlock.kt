/*
 * Passes courseIds and filter unchanged to model.reloadAllEnrolledCourses; filter may be null. On
 * the main looper it logs a MainThreadDBException first and still runs the call.
 */
package com.veltaren.android.data.dao

import android.os.Looper
import com.veltaren.android.data.extensions.MainThreadDBException
import timber.log.Timber

internal suspend fun reloadAllEnrolledCoursesSyncBlock(model: CourseModel, courseIds: LongArray, filter: String?) = if (Looper.getMainLooper() == Looper.myLooper()) {
    Timber.e(MainThreadDBException())
    model.reloadAllEnrolledCourses(courseIds, filter)
} else {
    model.reloadAllEnrolledCourses(courseIds, filter)
}
