/*
 * Supplies curriculum data for one course: it reads the cached course and lectures from the local
 * models, asks the API client for paged or lightweight curriculum requests, and schedules a
 * background fetch worker. Builder receives its dependencies by injection and binds them to a
 * course id only when build is called. One CourseCurriculumContext for that id is created per
 * requester and attached to every Curriculum it returns.
 */
package com.veltaren.android.coursetaking.curriculum

import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.core.context.getApplicationContext
import com.veltaren.android.core.extensions.toInstant
import com.veltaren.android.core.util.Clock
import com.veltaren.android.dao.model.Curriculum
import com.veltaren.android.dao.model.CurriculumContext
import com.veltaren.android.dao.model.CurriculumRequest20
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.job.JobExecuter
import javax.inject.Inject

/**
 * An implementation of [CurriculumRequester] used for regular course taking mode.
 */
class CourseCurriculumRequester
internal constructor(
    private val client: UdemyAPI20Client,
    jobExecutor: JobExecuter,
    private val courseModel: CourseModel,
    private val lectureModel: LectureModel,
    private val courseId: Long
) : CurriculumRequester {

    // Shared by loadCurriculumLocal and curriculumWithLectures, so curricula from the cache and
    // from a response carry the same context instance.
    val curriculumContext = CourseCurriculumContext(courseId)

    class Builder
    @Inject constructor(
        private val client: UdemyAPI20Client,
        private val jobExecutor: JobExecuter,
        private val courseModel: CourseModel,
        private val lectureModel: LectureModel
    ) : CurriculumRequester.Builder {

        override fun build(courseId: Long): CourseCurriculumRequester {
            return CourseCurriculumRequester(client, jobExecutor, courseModel, lectureModel, courseId)
        }
    }

    // Stamps the stored course with the current clock time and saves it; if the course is not
    // stored locally, nothing is written.
    override suspend fun updateLastSave() {
        // update the saved curriculum time
        courseModel.loadById(courseId)?.apply {
            curriculumUpdatedAt = Clock.now().toInstant()
            courseModel.saveCourse(this)
        }
    }

    override suspend fun loadCurriculumLocal(): Curriculum? {
        val course = courseModel.loadById(courseId)
        course ?: return null
        val lectures = lectureModel.loadLecturesByCourseId(courseId)
        // A stored course with zero lectures counts as having no local curriculum, so the result
        // is null and the caller must fetch.
        return if (lectures.isNotEmpty()) Curriculum(course, lectures, curriculumContext) else null
    }

    override fun curriculumContext(): CurriculumContext = curriculumContext

    override fun requestPage(pageToLoad: Int): CurriculumRequest20 {
        // Each call asks for the page pageToLoad, with the fixed argument 50 for every page.
        return client.getSubscriberCurriculum(courseId, pageToLoad, 50)
    }

    override fun scheduleCurriculumFetch() {
        // Uses the application context, so the worker is enqueued independently of any activity.
        FetchSubscriberCurriculumWorker.enqueueFetch(getApplicationContext(), courseId)
    }

    override fun requestLightweightCurriculum(): CurriculumRequest20 {
        // Uses the fixed arguments 1 and 20 regardless of any paging state.
        return client.getCurriculumItems(courseId, 1, 20)
    }

    override suspend fun curriculumWithLectures(response: List<Lecture>): Curriculum? {
        val course = courseModel.loadById(courseId)
        // Pairs the given lectures with the stored course; unlike loadCurriculumLocal an empty
        // list still yields a Curriculum, but a course missing locally gives null.
        return course?.let { Curriculum(it, response, curriculumContext) }
    }
}
