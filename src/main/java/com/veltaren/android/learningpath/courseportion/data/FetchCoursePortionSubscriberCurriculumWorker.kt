package com.veltaren.android.learningpath.courseportion.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.core.di.inject
import com.veltaren.android.core.util.Clock
import com.veltaren.android.coursetaking.curriculum.CurriculumDataManager
import com.veltaren.android.data.dao.CoursePortionModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.job.JobExecuter
import javax.inject.Inject

/**
 * Fetches a course portion's curriculum in the background and stores it once the stored copy has
 * expired. The portion id comes from the input data CoursePortionCurriculumRequester sets.
 */
class FetchCoursePortionSubscriberCurriculumWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    @Inject
    lateinit var dataManager: CurriculumDataManager

    @Inject
    lateinit var apiClient: B2BApiClient

    @Inject
    lateinit var jobExecutor: JobExecuter

    @Inject
    lateinit var coursePortionModel: CoursePortionModel

    @Inject
    lateinit var lectureModel: LectureModel

    init {
        context.inject(this)
    }

    override suspend fun doWork(): Result {
        val coursePortionId = inputData.getLong(KEY_COURSE_PORTION_ID, -1L)
        // An unknown course portion ends the work without fetching anything.
        val coursePortion = coursePortionModel.loadById(coursePortionId) ?: return Result.success()
        val requester = CoursePortionCurriculumRequester(
            apiClient,
            jobExecutor,
            coursePortionModel,
            lectureModel,
            coursePortionId,
            applicationContext
        )
        // Only refresh the stored curriculum once it has expired
        if (coursePortion.curriculumUpdatedAt.toEpochMilli() + Variables.currentAssignments.TimeCurriculumToExpire < Clock.now()) {
            dataManager.loadCurriculumRemote(
                coursePortion.courseId,
                requester = requester
            )
        }
        return Result.success()
    }

    companion object {
        private const val KEY_COURSE_PORTION_ID = "key_course_portion_id"
    }
}
