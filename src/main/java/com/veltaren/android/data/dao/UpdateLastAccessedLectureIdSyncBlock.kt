/*
 * Records the given lecture as the last one accessed in a course, logging an error first if it is
 * called on the main thread.
 */
package com.veltaren.android.data.dao

import android.os.Looper
import com.veltaren.android.data.extensions.MainThreadDBException
import com.veltaren.android.data.model.lecture.LectureUniqueId
import timber.log.Timber

class UpdateLastAccessedLectureIdSyncBlock(
    private val model: CourseModel,
    private val courseId: Long,
    private val lectureId: LectureUniqueId
) {

    suspend operator fun invoke() {
        // Database work on the main thread is reported, not prevented
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val e = MainThreadDBException()
            Timber.e(e)
        }
        // The lecture ID here is non-null, so this path never clears the record.
        model.updateLastAccessedLectureId(courseId, lectureId)
    }
}
