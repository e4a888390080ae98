/*
 * Refreshes a course portion's stored curriculum on a job once the stored copy has expired. onRun
 * builds a CoursePortionCurriculumRequester from the injected dependencies, reads the local course
 * portion, and takes the curriculum from the constructor or from the requester's fetch. The expiry
 * check decides whether CurriculumDataManager.updateCurriculum receives it, keyed by the portion's
 * courseId. inject must run before onRun.
 */
package com.veltaren.android.learningpath.courseportion.data

import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.core.data.DataManager
import com.veltaren.android.core.util.Clock
import com.veltaren.android.coursetaking.curriculum.CurriculumDataManager
import com.veltaren.android.dao.model.Curriculum
import com.veltaren.android.data.dao.CoursePortionModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.di.AppComponent
import com.veltaren.android.di.B2BBaseAppComponent
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.job.JobExecuter
import com.veltaren.android.job.Priority
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class FetchCoursePortionSubscriberCurriculumJob(
    private val coursePortionId: Long,
    @Transient @JvmField val curriculum: Curriculum? = null
) : DataManager.DataManagerJob(Priority.USER_FACING, null, true, true) {
    /**
     * Dependencies are transient lateinit fields that only inject fills.
     */
    @Transient
    @Inject
    lateinit var dataManager: CurriculumDataManager

    @Transient
    @Inject
    lateinit var apiClient: B2BApiClient

    @Transient
    @Inject
    lateinit var jobExecutor: JobExecuter

    @Transient
    @Inject
    lateinit var coursePortionModel: CoursePortionModel

    @Transient
    @Inject
    lateinit var lectureModel: LectureModel


    override fun onRun() {
        runBlocking {
            val requester = CoursePortionCurriculumRequester(
                apiClient,
                jobExecutor,
                coursePortionModel,
                lectureModel,
                coursePortionId,
                applicationContext
            )
            // A portion missing from local storage ends the job with no update.
            val coursePortion = coursePortionModel.getCoursePortion(coursePortionId) ?: return@runBlocking
            val remoteCurriculum = curriculum ?: requester.fetchCurriculum()
            // Only refresh the stored curriculum once it has expired
            if (coursePortion.curriculumUpdatedAt.T() + Variables.Companion.current().timeCurriculumToExpire
                < Clock.now()
            ) {
                // Example: stored time 1000 plus expiry 500 gives 1500, so at 1600 the curriculum
                // is replaced and at 1400 it is kept.
                dataManager.updateCurriculum(
                    coursePortion.courseId,
                    remoteCurriculum,
                    curriculumRequester = requester
                )
            }
        }
    }

    /**
     * A component that is not a B2BBaseAppComponent leaves fields unset, so onRun throws.
     */
    override fun inject(appComponent: AppComponent) {
        (appComponent as? B2BBaseAppComponent)?.inject(this)
    }
}
