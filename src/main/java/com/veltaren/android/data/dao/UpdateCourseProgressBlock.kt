/*
 * Applies course progress to local data: it stores resume positions, marks completed lectures,
 * quizzes and assignments as completed, and resets the statuses of the given lectures. It also
 * records the next curriculum item as the last one accessed, or clears that record.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.model.CourseProgress
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.lecture.LectureType
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.data.model.lecture.ProgressStatus

class UpdateCourseProgressBlock(
    private val courseProgress: CourseProgress,
    private val lectures: List<Lecture>?,
    private val model: CourseModel,
    private val courseId: Long
) {

    suspend operator fun invoke() {
        for ((key, value) in courseProgress.lecturePositions) {
            // Each position key is converted to Long and always typed as a plain lecture.
            val lectureIdUnique = LectureUniqueId(key.toLong(), LectureType.LECTURE)
            model.lectureModel.updateStartPositionServer(lectureIdUnique, value.position, value.timestamp)
        }

        val completedLectureIds = courseProgress.completedLectureIds.map {
            LectureUniqueId(it, LectureType.LECTURE)
        }
        val completedQuizIds = courseProgress.completedQuizIds.map {
            LectureUniqueId(it, LectureType.QUIZ)
        }
        val completedAssignmentIds = courseProgress.completedAssignmentIds.map {
            LectureUniqueId(it, LectureType.PRACTICE)
        }

        // Each ID carries its type, so a quiz and a lecture that share the number 5 are separate
        // entries.
        val completedIds = completedAssignmentIds + (completedQuizIds + completedLectureIds)

        // A null list skips this in-memory reset, but the database update below still runs.
        lectures?.forEach {
            if (completedIds.contains(it.uniqueId)) {
                it.progressStatusServer = ProgressStatus.COMPLETED
            } else {
                it.progressStatusServer = ProgressStatus.NOT_STARTED
            }
            // The local status is cleared, so each listed lecture keeps only the status derived
            // here.
            it.progressStatusLocal = null
        }
        model.lectureModel.updateProgressStatusServer(ArrayList(completedIds), ProgressStatus.COMPLETED)
        courseProgress.nextCurriculumObject?.let {
            it.courseId = courseId
            model.lectureModel.save(it)
            model.updateLastAccessedLectureId(courseId, it.uniqueId)
        } ?: run {
            model.updateLastAccessedLectureId(courseId, null)
        }
    }
}
