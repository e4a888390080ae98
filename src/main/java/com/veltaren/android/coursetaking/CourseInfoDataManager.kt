package com.veltaren.android.coursetaking

import com.veltaren.android.coursetaking.curriculum.CurriculumRequester
import com.veltaren.android.dao.model.Curriculum
import javax.inject.Inject

/**
 * Data for the course info pane of the course-taking screen.
 */
class CourseInfoDataManager @Inject constructor(
    private val courseTakingContext: CourseTakingContext,
    private val curriculumRequester: CurriculumRequester
) {
    /**
     * The curriculum of the open course, once it has been loaded for this screen's curriculum
     * context; null when none is loaded for it.
     */
    suspend fun getCurriculum(): Curriculum? =
        courseTakingContext.awaitCurriculum(curriculumRequester.curriculumContext())
}
