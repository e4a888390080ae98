package com.veltaren.android.coursetaking.curriculum

import com.veltaren.android.analytics.performance.CourseCurriculumLoadTracer
import com.veltaren.android.dao.model.Curriculum
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the cached curriculum when a complete one exists, otherwise loads the curriculum from the server.
 */
suspend fun FlowCollector<Curriculum?>.loadCurriculumFlow(
    curriculumRequester: CurriculumRequester,
    manager: CurriculumDataManager,
    courseId: Long
) {
    // Check if we have a cached curriculum
    val cachedCurriculum = curriculumRequester.loadCurriculumLocal()

    // A cached curriculum that only holds the mini player lecture is incomplete,
    // so the full curriculum has to be fetched from the server.
    if (cachedCurriculum == null || cachedCurriculum.hasMiniPlayerLectureOnly()) {
        // Remote loading is told the requester, so the manager is responsible for completing it on
        // this path.
        CourseCurriculumLoadTracer.putAttribute("cached", false.toString())
        manager.loadCurriculumRemote(
            courseId,
            collector = this@loadCurriculumFlow,
            requester = curriculumRequester
        )
    } else {
        val totalLectures = cachedCurriculum.totalNumLectures
        CourseCurriculumLoadTracer.let { tracer ->
            tracer.putAttribute("total_curriculum_pages", ((totalLectures + 49) / 50).toString())
            tracer.putAttribute("cached", true.toString())
            // Skipped when no trace is active.
            tracer.putMetric("total_curriculum_items", totalLectures.toLong())
        }

        // Emit the cached curriculum.
        emit(cachedCurriculum)

        // Then load the progress from the server.
        manager.loadProgressRemote(cachedCurriculum, courseId)
        // Runs only after the cached curriculum is emitted and the progress load has returned.
        curriculumRequester.scheduleCurriculumFetch()
    }
}
