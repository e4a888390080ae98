/*
 * Saves one partially built course through the course model's saveEntity, along with the model's
 * association processors and a per-course processing step. It logs an error when it is called on
 * the main thread.
 */
package com.veltaren.android.data.dao

import android.os.Looper
import com.veltaren.android.data.extensions.MainThreadDBException
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.course.ApiCourse
import com.veltaren.android.data.model.core.PartialObject
import timber.log.Timber

class SaveCourseSyncBlock(
    private val model: CourseModel,
    private val course: PartialObject<ApiCourse, Course>,
    private val calcPrices: Boolean,
    private val additionalProcessing: ((Course) -> Unit)?
) {

    suspend operator fun invoke(): Any? {
        // Database work on the main thread is reported, not prevented
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // The exception is only built so that Timber logs a stack trace of the offending call.
            // It is never thrown.
            val e = MainThreadDBException()
            Timber.e(e)
        }

        val processing = CourseProcessing(additionalProcessing, calcPrices, model)
        // The result comes back as an untyped value straight from saveEntity.
        return model.saveEntity(course, model.associationProcessors, processing)
    }
}
