/*
 * Unenrolls the user from one course and removes local traces of it. onAdded clears the course's
 * user data from local storage as soon as the job is queued. onRun calls the unenroll API, logs
 * success, deletes the assets of downloaded lectures and clears the user data again. A throwable
 * of any kind cancels the job without a retry, and onCancel then logs the failure.
 */
package com.veltaren.android.job

import com.birbit.android.jobqueue.RetryConstraint
import com.veltaren.android.analytics.AnalyticsTracker
import com.veltaren.android.client.ApiService
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.extensions.lectureAsset
import com.veltaren.android.data.extensions.lectureList
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.Course
import com.veltaren.android.di.AppComponent
import com.veltaren.android.downloads.DownloadTracker
import javax.inject.Inject

class UnenrollCourseJob(private val courseId: Long) :
    UdemyBaseJob(true, Priority.USER_FACING) {
    @Inject
    lateinit var apiClient: ApiService
    @Inject
    lateinit var courseAnalytics: AnalyticsTracker
    @Inject
    lateinit var courseModel: CourseModel
    @Inject
    lateinit var downloadManager: DownloadTracker

    /**
     * This runs at queue time, before the API call, so local user data is already gone even when
     * the unenroll request later fails.
     */
    override fun onAdded() {
        val course = courseModel.findById(courseId)
        if (course != null) {
            deleteUserData(course)
        }
    }

    override fun onRun() {
        // If this throws, the steps below are skipped and the job is cancelled rather than
        // retried.
        apiClient.unenroll(courseId)
        courseAnalytics.logEvent("Unenroll success")
        val course = courseModel.findById(courseId)
        if (course != null) {
            val lectures = course.lectureList()
            for (lecture in lectures) {
                // Only downloaded plain lectures have assets to delete; a lecture with a null
                // asset is skipped.
                if (lecture.isLecture && lecture.isDownloaded) {
                    val asset: Asset? = lecture.lectureAsset()
                    if (asset != null) {
                        downloadManager.deleteAsset(asset)
                    }
                }
            }
            // Clears user data a second time after the downloads are removed, using the course as
            // reloaded after the API call.
            deleteUserData(course)
        }
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
        courseAnalytics.logEvent("Unenroll failed")
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint {
        // Cancelling here leads the job queue to call onCancel, which logs "Unenroll failed".
        return RetryConstraint.CANCEL
    }

    override fun injectDependencies(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    fun deleteUserData(course: Course) {
        val id = course.id
        courseModel.clearUserDataSync(id)
    }
}
