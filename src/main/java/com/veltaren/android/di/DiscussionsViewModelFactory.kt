package com.veltaren.android.di

import androidx.lifecycle.SavedStateHandle
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetakingnew.qa.DiscussionRepository
import com.veltaren.android.coursetakingnew.qa.DiscussionsViewModel
import com.veltaren.android.student.learninggoal.di.ViewModelAssistedFactory
import javax.inject.Inject

/**
 * Assisted factory for the discussions of one course. The view model keeps no saved state, so the
 * handle is not used.
 */
class DiscussionsViewModelFactory @Inject constructor(
    private val discussionRepository: DiscussionRepository,
    private val securePreferences: SecurePreferences,
    private val courseTakingContext: CourseTakingContext,
    @CourseId private val courseId: Long
) : ViewModelAssistedFactory<DiscussionsViewModel> {
    override fun create(handle: SavedStateHandle): DiscussionsViewModel {
        return DiscussionsViewModel(discussionRepository, securePreferences, courseTakingContext, courseId)
    }
}
