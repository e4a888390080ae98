/*
 * Supplies curriculum data for one course portion from local portion and lecture models, paged B2B
 * API calls, and a WorkManager job that fetches once the network is connected. Local loads need
 * the stored portion and its course, and loadCurriculumLocal also needs at least one lecture;
 * otherwise they return null. Every Curriculum built here shares the one
 * CoursePortionCurriculumContext created from the injected portion id.
 */
package com.veltaren.android.learningpath.courseportion.data

import android.content.Context

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.core.extensions.toInstant
import com.veltaren.android.core.util.Clock
import com.veltaren.android.coursetaking.curriculum.CurriculumRequester
import com.veltaren.android.dao.model.Curriculum
import com.veltaren.android.dao.model.CurriculumRequest20
import com.veltaren.android.data.dao.AbstractModel
import com.veltaren.android.data.dao.CoursePortionModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.job.JobExecuter
import com.veltaren.android.di.CoursePortionId
import javax.inject.Inject

class CoursePortionCurriculumRequester @Inject constructor(
    private val client: B2BApiClient,
    jobExecutor: JobExecuter,
    private val coursePortionModel: CoursePortionModel,
    private val lectureModel: LectureModel,
    @CoursePortionId private val coursePortionId: Long,
    private val context: Context
) : CurriculumRequester {
    val curriculumContext = CoursePortionCurriculumContext(coursePortionId)

    override fun curriculumContext() = curriculumContext

    /**
     * Stamps the portion's curriculumUpdatedAt with the current time, and does nothing if the
     * portion is not stored locally.
     */
    override suspend fun updateLastSave() {
        coursePortionModel.loadById(coursePortionId)?.let {
            it.curriculumUpdatedAt = Clock.now().toInstant()
            AbstractModel.saveWithoutAssociations(coursePortionModel, it)
        }
    }

    override suspend fun loadCurriculumLocal(): Curriculum? {
        val portion = coursePortionModel.loadById(coursePortionId) ?: return null
        val courseId = portion.courseId
        // Lectures are looked up by the portion's courseId, not the portion id, and portion.items
        // is passed with them to Curriculum.
        val lectures = lectureModel.loadLecturesByCourseId(courseId)
        val course = portion.course
        return if (lectures.isNotEmpty() && course != null) {
            Curriculum(course, lectures, curriculumContext, portion.items)
        } else null
    }

    /**
     * Full fetch pages hold 50 items, while requestLightweightCurriculum asks only for page 1 with
     * 20 items from getCurriculumV2.
     */
    override fun requestPage(page: Int): CurriculumRequest20 =
        client.getCurriculum(coursePortionId, page, 50)

    override fun scheduleCurriculumFetch() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workData = workDataOf(
            "key_course_portion_id" to coursePortionId
        )

        val workRequest =
            OneTimeWorkRequestBuilder<FetchCoursePortionSubscriberCurriculumWorker>()
                .setConstraints(constraints)
                .setInputData(workData)
                .build()

        // Each call enqueues a new request with no unique-work name, so repeated calls can queue
        // duplicate fetches.
        WorkManager.getInstance(context).enqueue(workRequest)
    }

    override fun requestLightweightCurriculum(): CurriculumRequest20 =
        client.getCurriculumV2(coursePortionId, 1, 20)

    /**
     * Unlike loadCurriculumLocal, this accepts an empty lecture list; only a missing portion or
     * course gives null.
     */
    override suspend fun curriculumWithLectures(lectures: List<Lecture>): Curriculum? {
        val portion = coursePortionModel.loadById(coursePortionId) ?: return null
        val course = portion.course ?: return null
        return Curriculum(course, lectures, curriculumContext, portion.items)
    }
}
