/*
 * Supplies the curriculum for a course through a repositoryFlow that, when courseTakingContext
 * holds a different course or none, first starts course taking for the requested id and then waits
 * on the same context for the curriculum. Separately, updateLecture builds a new Curriculum from
 * the one the context currently holds, with one lecture swapped in.
 */
package com.veltaren.android.coursetakingnew.curriculum

import com.veltaren.android.core.repository.Resource
import com.veltaren.android.core.repository.repositoryFlow
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.CourseTakingCoordinator
import com.veltaren.android.coursetaking.curriculum.CurriculumRequester
import com.veltaren.android.dao.model.Curriculum
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.lecture.LectureUniqueId
import kotlinx.coroutines.flow.Flow

internal class CurriculumRepositoryImpl(
    private val courseTakingCoordinator: CourseTakingCoordinator,
    private val courseTakingContext: CourseTakingContext,
    private val curriculumRequester: CurriculumRequester
) : CurriculumRepository {

    override suspend fun fetchCurriculum(courseId: Long): Flow<Resource<Curriculum>> {
        return repositoryFlow(null, "fetchCurriculum") {
            val course = courseTakingContext.course.value
            // Start course taking for this course unless it is already the current one
            if (course == null || course.id != courseId) {
                courseTakingCoordinator.start(courseId, LectureUniqueId.INVALID, curriculumRequester)
            }
            // This runs after any start call, so the wait uses the requester's curriculum context
            // once the requested course has been started.
            courseTakingContext.awaitCurriculum(curriculumRequester.curriculumContext())
        }
    }

    override suspend fun updateLecture(lecture: Lecture): Curriculum? {
        // Returns null while the context holds no curriculum yet.
        val curriculum = courseTakingContext.curriculum.value ?: return null
        // Every lecture whose id matches is replaced; with no match the list stays equal to the
        // original.
        val lectures = curriculum.lectures.map { if (it.id == lecture.id) lecture else it }
        // The copy is only returned, never written back to courseTakingContext.
        return Curriculum(curriculum.course, lectures, curriculum.context, curriculum.filterList)
    }
}
