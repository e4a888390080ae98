/*
 * Spreads courseIds as varargs into model.reloadArchivedCourses. On the main looper it only logs a
 * MainThreadDBException through Timber and still runs the call.
 */
package com.veltaren.android.data.dao

import android.os.Looper
import com.veltaren.android.data.extensions.MainThreadDBException
import timber.log.Timber

internal suspend fun reloadArchivedCoursesSyncBlock(model: CourseModel, courseIds: LongArray) = if (Looper.getMainLooper() == Looper.myLooper()) {
    Timber.e(MainThreadDBException())
    model.reloadArchivedCourses(*courseIds)
} else {
    model.reloadArchivedCourses(*courseIds)
}
