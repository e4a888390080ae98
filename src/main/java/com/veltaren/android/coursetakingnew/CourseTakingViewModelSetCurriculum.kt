/*
 * Stores a curriculum in the state, keeping the state's other fields unchanged through copy.
 */
package com.veltaren.android.coursetakingnew

import com.veltaren.android.dao.model.Curriculum

internal fun CourseTakingViewModel.setCurriculum(newCurriculum: Curriculum) {
    curriculumState.value = curriculumState.value.copy(curriculum = newCurriculum)
}
