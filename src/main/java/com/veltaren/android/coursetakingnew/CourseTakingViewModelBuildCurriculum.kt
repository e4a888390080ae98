/*
 * Builds a new curriculum with one lecture replaced by id, or null if no curriculum is loaded; the
 * stored state is not written.
 */
package com.veltaren.android.coursetakingnew

import com.veltaren.android.dao.model.Curriculum
import com.veltaren.android.data.model.Lecture

internal fun CourseTakingViewModel.buildCurriculumWithLecture(lecture: Lecture): Curriculum? {
        val curriculum = curriculumState.value.curriculum ?: return null
        val updatedLectures = ArrayList(curriculum.lectures)
        // Replace the lecture that has the same id with the given one
        val newLectures = updatedLectures.mapTo(ArrayList(updatedLectures.size)) {
            // Each lecture with this id is swapped; no match leaves the list as it was.
            if (lecture.id == it.id) lecture else it
        }
       return Curriculum(curriculum.course, newLectures, curriculum.context, curriculum.filterList)
    }
