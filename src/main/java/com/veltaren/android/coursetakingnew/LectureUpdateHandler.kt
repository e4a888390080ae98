/*
 * Applies an updated lecture to the view model, refreshing the overview state first and then the
 * matching entry in the curriculum.
 */
package com.veltaren.android.coursetakingnew

import androidx.lifecycle.viewModelScope
import com.veltaren.android.data.model.Lecture
import kotlinx.coroutines.launch

internal class LectureUpdateHandler(
    private val viewModel: CourseTakingViewModel
) : (Lecture) -> Unit {
    override fun invoke(lecture: Lecture) {
        viewModel.viewModelScope.launch {
            viewModel.setOverviewState(lecture)
            viewModel.updateLectureInCurriculum(lecture)
        }
    }
}
