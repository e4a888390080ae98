/*
 * Passes the partial course and a timestamp to model.markEnrolled. If the caller is on the main
 * looper, it logs a MainThreadDBException but still makes the call.
 */
package com.veltaren.android.data.dao

import android.os.Looper
import com.veltaren.android.data.extensions.MainThreadDBException
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.core.PartialObject
import com.veltaren.android.data.model.course.ApiCourse
import org.threeten.bp.Instant
import timber.log.Timber

internal suspend fun markEnrolledSyncBlock(model: CourseModel, course: PartialObject<ApiCourse, Course>, timestamp: Instant?) = if (Looper.getMainLooper() == Looper.myLooper()) {
    Timber.e(MainThreadDBException())
    // A null timestamp is replaced by Instant.now(), so markEnrolled gets a non-null time in both
    // branches.
    model.markEnrolled(course, timestamp ?: Instant.now())
} else {
    model.markEnrolled(course, timestamp ?: Instant.now())
}
