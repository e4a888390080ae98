package com.veltaren.android.coursetaking.curriculum

import com.veltaren.android.dao.model.Curriculum
import com.veltaren.android.dao.model.CurriculumContext
import com.veltaren.android.dao.model.CurriculumRequest20
import com.veltaren.android.data.model.Lecture

/**
 * Where a curriculum comes from (a course, a course portion ...): the stored copy, the API pages
 * and the background fetch.
 */
interface CurriculumRequester {

    /** The context every curriculum from this requester carries. */
    fun curriculumContext(): CurriculumContext

    /** Marks the stored curriculum as saved now. */
    suspend fun updateLastSave()

    /** The stored curriculum, or null when there is none. */
    suspend fun loadCurriculumLocal(): Curriculum?

    /** Page [page] (1-based) of the curriculum. */
    fun requestPage(page: Int): CurriculumRequest20

    /** Schedules a background fetch of the whole curriculum. */
    fun scheduleCurriculumFetch()

    /** The first, short page of the curriculum. */
    fun requestLightweightCurriculum(): CurriculumRequest20

    /** A curriculum of [lectures] in this requester's context, or null when its course is not stored. */
    suspend fun curriculumWithLectures(lectures: List<Lecture>): Curriculum?

    interface Builder {
        fun build(courseId: Long): CurriculumRequester
    }
}
