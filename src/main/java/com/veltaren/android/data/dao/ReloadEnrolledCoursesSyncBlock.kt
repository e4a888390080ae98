/*
 * Passes isInUserSubscription, courseIds and filter unchanged to model.reloadEnrolledCourses;
 * filter may be null. On the main looper it logs a MainThreadDBException, but the call still runs.
 */
package com.veltaren.android.data.dao

import android.os.Looper
import com.veltaren.android.data.extensions.MainThreadDBException
import timber.log.Timber

internal suspend fun reloadEnrolledCoursesSyncBlock(model: CourseModel, isInUserSubscription: Boolean, courseIds: LongArray, filter: String?) = if (Looper.getMainLooper() == Looper.myLooper()) {
    Timber.e(MainThreadDBException())
    model.reloadEnrolledCourses(isInUserSubscription, courseIds, filter)
} else {
    model.reloadEnrolledCourses(isInUserSubscription, courseIds, filter)
}
