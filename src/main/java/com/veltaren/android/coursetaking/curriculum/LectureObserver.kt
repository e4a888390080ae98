/*
 * Syncs the curriculum fragment with the active lecture: it marks the lecture's id in the row
 * controller and displays it.
 */
package com.veltaren.android.coursetaking.curriculum

import androidx.lifecycle.Observer
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.lecture.LectureUniqueId

class LectureObserver(private val fragment: CurriculumFragment) : Observer<Lecture?> {
    override fun onChanged(lecture: Lecture?) {
        // A null lecture sets the INVALID id and skips showLecture.
        fragment.rvController.activeLectureId = lecture?.uniqueId ?: LectureUniqueId.INVALID
        lecture?.let { fragment.showLecture(it) }
    }
}
