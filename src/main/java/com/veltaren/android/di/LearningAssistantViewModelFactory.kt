package com.veltaren.android.di

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.learningassistant.LearningAssistantChatScreenViewModel
import com.veltaren.android.learningassistant.LearningAssistantRepository
import com.veltaren.android.student.learninggoal.di.ViewModelAssistedFactory

/**
 * Assisted factory for the learning assistant chat's view model. The course and lecture the chat
 * is about are fixed when the factory is built (from the screen's intent); the handle is not used.
 */
class LearningAssistantViewModelFactory(
    val context: Context,
    private val repository: LearningAssistantRepository,
    private val courseModel: CourseModel,
    private val courseId: Long,
    private val lectureId: Long
) : ViewModelAssistedFactory<LearningAssistantChatScreenViewModel> {

    override fun create(handle: SavedStateHandle): LearningAssistantChatScreenViewModel {
        return LearningAssistantChatScreenViewModel(context, repository, courseModel, courseId, lectureId)
    }
}
