/*
 * Callback object that starts a lecture by passing it to the view model's startLecture.
 */
package com.veltaren.android.coursetakingnew.curriculum

import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.data.model.Lecture

internal class PlayLectureAction(private val viewModel: CourseTakingViewModel
) : (Lecture) -> Unit {
    override fun invoke(lecture: Lecture) {
        viewModel.startLecture(lecture)
    }
}
