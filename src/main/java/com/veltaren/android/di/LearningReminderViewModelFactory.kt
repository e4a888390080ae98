package com.veltaren.android.di

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.veltaren.android.student.learninggoal.di.ViewModelAssistedFactory
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.learningremindersredesign.LearningReminderRepository
import com.veltaren.android.learningremindersredesign.LearningReminderViewModel
import com.veltaren.android.user.UserDataManager

/**
 * Assisted factory for the learning-reminder screens' view model; the handle is not used by it.
 */
class LearningReminderViewModelFactory(
    val context: Context,
    private val learningReminderRepository: LearningReminderRepository,
    private val courseModel: CourseModel,
    private val userDataManager: UserDataManager
) : ViewModelAssistedFactory<LearningReminderViewModel> {

    override fun create(handle: SavedStateHandle): LearningReminderViewModel {
        return LearningReminderViewModel(context, learningReminderRepository, courseModel, userDataManager)
    }
}
