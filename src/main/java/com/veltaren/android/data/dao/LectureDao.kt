/*
 * Lecture data access built on StandardDao, mostly abstract suspend queries and updates keyed by
 * course id, lecture id or LectureUniqueId. The one concrete method, deleteInvalidLectures, runs
 * findInvalidLectureIds and then deleteLecturesByIds, so callers get back exactly the ids it
 * removed.
 */
package com.veltaren.android.data.dao

import androidx.sqlite.db.SimpleSQLiteQuery
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.data.model.lecture.ProgressStatus

abstract class LectureDao : StandardDao<Lecture>() {

    abstract suspend fun getAllLectures(): List<Lecture>

    abstract suspend fun queryLectures(query: SimpleSQLiteQuery): List<Lecture>

    abstract suspend fun deleteLecturesByIds(courseId: Long, lectureIds: LongArray)

    abstract suspend fun findLecture(courseId: Long, lectureId: Long): Lecture?

    abstract suspend fun countLectures(courseId: Long): Int

    abstract suspend fun getLectureById(id: Long): Lecture?

    abstract suspend fun getLecturesByCourseId(courseId: Long): List<Lecture>

    abstract suspend fun findInvalidLectureIds(courseId: Long, lectureIds: LongArray): LongArray

    /**
     * Delete invalid lectures in a course.
     * Returns the ids of the deleted lectures.
     */
    suspend fun deleteInvalidLectures(courseId: Long, lectureIds: LongArray): LongArray {
        val invalidLectures = findInvalidLectureIds(courseId, lectureIds)
        // The delete call is skipped when nothing is invalid, but the empty array is still
        // returned, so an empty result means no rows changed.
        if (invalidLectures.isNotEmpty()) {
            deleteLecturesByIds(courseId, invalidLectures)
        }

        return invalidLectures
    }

    abstract suspend fun countLecturesByStatus(courseId: Long, status: Int): Int

    abstract suspend fun getLectureUniqueId(id: Long): LectureUniqueId?

    abstract suspend fun updateLecturesStatus(lectureUniqueIds: ArrayList<LectureUniqueId>, status: ProgressStatus)

    abstract suspend fun updateLectureProgress(uniqueId: LectureUniqueId, status: Int, progress: Long)

    abstract suspend fun updateLectureStatus(uniqueId: LectureUniqueId, status: ProgressStatus, progress: Int, sortOrder: Long)

    /**
     * Sort keys for lecture queries; SortOrder holds the string sortOrder in key.
     */
    sealed class OrderBy(val key: String) {
        object SortOrder : OrderBy("sortOrder")
    }
}
