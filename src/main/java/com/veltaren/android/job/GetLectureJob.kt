/*
 * Loads one lecture of a course as a queued job and announces the result with a LectureUpdateEvent
 * on the event bus. A stored lecture that is free without enrollment, or a course's promo lecture
 * found when no plain lecture is stored, goes through onLectureReady. That method refetches the
 * lecture's asset and applies it under the shared UdemyBaseJob lock. Any other stored lecture is
 * fetched again from the API, its supplementary assets are saved when it reports some, and the
 * saved copy is posted. The injected collaborators are marked @Transient, so they are left out of
 * Java serialization of the job and come back through injectDependencies.
 */
package com.veltaren.android.job

import com.birbit.android.jobqueue.RetryConstraint
import com.veltaren.android.client.ApiService
import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.isFreeWithoutEnrollment
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.di.AppComponent
import com.veltaren.android.event.LectureUpdateEvent
import com.veltaren.android.helper.ErrorReporter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * The job is grouped by lecture id, and the job queue runs jobs of one group one after another, so
 * two fetches of the same lecture do not overlap.
 */
open class GetLectureJob(private val courseId: Long, private val lectureId: Long) :
    UdemyBaseJob(true, JobGroups.forLecture(lectureId), Priority.USER_FACING) {

    @Transient
    @Inject
    lateinit var apiClient: ApiService

    @Transient
    @Inject
    lateinit var lectureModel: LectureModel

    @Transient
    @Inject
    lateinit var courseModel: CourseModel

    @Transient
    @Inject
    lateinit var assetModel: AssetModel

    @Transient
    @Inject
    lateinit var eventBus: EventBus

    override fun onAdded() {
        // no-op
    }

    override fun onRun() {
        // A null result, or a row that is not a plain lecture, sends control to the promo-lecture
        // branch below.
        val lecture = lectureModel.findLecture(courseId, lectureId)

        if (lecture != null && lecture.isLecture) {
            if (lecture.isFreeWithoutEnrollment) {
                onLectureReady(lecture)
                return
            }

            // A null API response ends the run quietly: nothing is saved and no event is posted.
            val apiLecture = apiClient.getLecture(courseId, lectureId, false) ?: return
            // The job's course id is written onto the API object so that the composite id below
            // and the saved row both carry this course.
            apiLecture.courseId = courseId

            // Fetch the supplementary assets for this lecture
            if (apiLecture.numSupplementaryAssets > 0) {
                val compositeId = LectureCompositeId(apiLecture.courseId, apiLecture.uniqueId)
                // Asset fetch failures are reported and swallowed, so the lecture itself is still
                // saved and announced without its supplementary assets.
                try {
                    val response = apiClient.getSupplementaryAssets(courseId, lectureId)
                    if (response != null && response.results != null) {
                        for (asset in response.results) {
                            asset.resourceLectureCompositeId = compositeId
                        }
                        // Writes go under UdemyBaseJob.lock so they do not interleave with other
                        // jobs' database writes that take the same lock.
                        synchronized(UdemyBaseJob.lock) {
                            assetModel.saveAssets(response.results)
                        }
                    }
                } catch (t: Throwable) {
                    ErrorReporter.reportException(t)
                }

            }

            val updatedLecture = lectureModel.saveApiLecture(apiLecture)
            eventBus.g(LectureUpdateEvent(updatedLecture))
        } else {
            // if a lecture was not found, check if this might be a promo lecture
            val course = courseModel.findById(courseId)

            // Only a course whose promo lecture id matches this lecture and whose promoAssetId is
            // not -1 counts as a promo case; otherwise the run ends without an event.
            if (course != null && course.promoLectureId.lectureId == lectureId && course.promoAssetId != -1L) {
                var promoLecture: Lecture? = lectureModel.loadByUniqueIdSync(course.promoLectureId)
                if (promoLecture == null) {
                    // When no stored promo row exists, one is built from the course's promo asset
                    // and saved without validation before use.
                    promoLecture = Lecture.createPromoLecture(courseId, course.promoAssetId)
                    lectureModel.saveWithNoValidateSync(promoLecture!!)
                }

                onLectureReady(promoLecture)
            }
        }
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
        // no-op
    }

    override fun shouldReRunOnThrowable(
        throwable: Throwable,
        runCount: Int,
        maxRunCount: Int
    ): RetryConstraint {
        // Whether to retry is left to the base class's shouldRetry; runCount and maxRunCount are
        // not consulted here.
        return RetryConstraint(shouldRetry(throwable))
    }

    override fun injectDependencies(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    fun onLectureReady(lecture: Lecture) {
        // This call is outside the try block, so an exception from getAsset leaves the method
        // before any event is posted and reaches the job queue's retry handling.
        val asset = apiClient.getAsset(lecture.assetId)

        // forcibly update asset
        try {
            // A failure while applying the asset is only reported, so the LectureUpdateEvent below
            // is still posted with the unchanged lecture.
            val task = AssetUpdateTask(this, asset)
            synchronized(UdemyBaseJob.lock) {
                task.call()
            }
        } catch (t: Throwable) {
            ErrorReporter.reportException(t)
        }
        eventBus.g(LectureUpdateEvent(lecture))
    }

}
