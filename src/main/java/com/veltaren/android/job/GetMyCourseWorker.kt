/*
 * Background job that fetches one course by id, saves it, and posts a CourseUpdated event carrying
 * the saved copy.
 */
package com.veltaren.android.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.core.di.inject
import com.veltaren.android.coursetaking.CourseTakingUiEvents
import com.veltaren.android.coursetaking.CourseUpdated
import com.veltaren.android.data.dao.CourseModel

class GetMyCourseWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    lateinit var udemyAPI20Client: UdemyAPI20Client

    lateinit var courseModel: CourseModel

    lateinit var courseTakingUiEvents: CourseTakingUiEvents

    /**
     * Fills the lateinit dependencies at construction, before doWork reads them.
     */
    init {
        inject(context, this)
    }

    override suspend fun doWork(): ListenableWorker.Result {
        val courseId = inputData.getLong("key_course_id", -1L)
        // Without a key_course_id input the job fails and makes no network call.
        if (courseId == -1L) {
            return ListenableWorker.Result.Failure()
        }
        val course = udemyAPI20Client.getCourseById(courseId)
        // A null course throws here instead of being saved.
        val savedCourse = courseModel.saveCourseSync(course!!)
        courseTakingUiEvents.events.postValue(CourseUpdated(savedCourse))
        return ListenableWorker.Result.Success()
    }
}
