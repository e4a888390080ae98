package com.veltaren.android.di

import androidx.lifecycle.SavedStateHandle
import com.veltaren.android.coursetaking.resources.LectureExtrasNavigator
import com.veltaren.android.coursetakingnew.resources.ResourceRepository
import com.veltaren.android.coursetakingnew.resources.ResourcesViewModel
import com.veltaren.android.student.learninggoal.di.ViewModelAssistedFactory
import javax.inject.Inject

/**
 * Assisted factory for the resources of one course. The view model keeps no saved state, so the
 * handle is not used.
 */
class ResourcesViewModelFactory @Inject constructor(
    private val resourceRepository: ResourceRepository,
    private val navigator: LectureExtrasNavigator,
    @CourseId private val courseId: Long
) : ViewModelAssistedFactory<ResourcesViewModel> {
    override fun create(handle: SavedStateHandle): ResourcesViewModel {
        return ResourcesViewModel(resourceRepository, navigator, courseId)
    }
}
