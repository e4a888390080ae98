/*
 * Spreads courseIds as varargs into model.reloadFavoriteCourses. On the main looper it only logs a
 * MainThreadDBException through Timber and still runs the call.
 */
package com.veltaren.android.data.dao

import android.os.Looper
import com.veltaren.android.data.extensions.MainThreadDBException
import timber.log.Timber

internal suspend fun reloadFavoriteCoursesSyncBlock(model: CourseModel, courseIds: LongArray) = if (Looper.getMainLooper() == Looper.myLooper()) {
    Timber.e(MainThreadDBException())
    model.reloadFavoriteCourses(*courseIds)
} else {
    model.reloadFavoriteCourses(*courseIds)
}
