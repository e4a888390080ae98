/*
 * Calls model.loadFavoriteCourses with the given limit and offset. On the main looper it first
 * logs a MainThreadDBException through Timber, but it still runs the call.
 */
package com.veltaren.android.data.dao

import android.os.Looper
import com.veltaren.android.data.extensions.MainThreadDBException
import timber.log.Timber

internal suspend fun loadFavoriteCoursesSyncBlock(model: CourseModel, limit: Int, offset: Int) = if (Looper.getMainLooper() == Looper.myLooper()) {
    Timber.e(MainThreadDBException())
    model.loadFavoriteCourses(limit, offset)
} else {
    model.loadFavoriteCourses(limit, offset)
}
