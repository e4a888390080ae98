/*
 * Saves a list of courses through the model's batch save, logging an error first if it is called
 * on the main thread.
 */
package com.veltaren.android.data.dao

import android.os.Looper
import com.veltaren.android.data.extensions.MainThreadDBException
import com.veltaren.android.data.model.Course
import timber.log.Timber

class SaveCoursesSyncBlock(
    private val model: CourseModel,
    private val courses: List<Course>,
    private val calcPrices: Boolean,
    private val additionalProcessing: ((List<Course>) -> Unit)?
) {
    suspend operator fun invoke(): Any? {
        // Database work on the main thread is reported, not prevented
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val e = MainThreadDBException()
            Timber.e(e)
        }

        // The price flag and the hook go to the model as they are, instead of being wrapped in a
        // processing object as the single-course block does.
        return model.save(courses, calcPrices, additionalProcessing)
    }
}
