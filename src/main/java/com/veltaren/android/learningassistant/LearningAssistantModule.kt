package com.veltaren.android.learningassistant

import android.content.Context
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.di.LearningAssistantViewModelFactory
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/**
 * Wires the learning assistant chat screen into the injector.
 */
@Module
abstract class LearningAssistantModule {

    @ContributesAndroidInjector(modules = [LearningAssistantChatScreenActivityModule::class])
    abstract fun learningAssistantChatScreenActivity(): LearningAssistantChatScreenActivity

    @Module
    object LearningAssistantChatScreenActivityModule {
        /**
         * The chat is about the course and lecture the screen was opened with (-1 when none).
         */
        @JvmStatic
        @Provides
        fun provideLearningAssistantViewModelFactory(
            activity: LearningAssistantChatScreenActivity,
            context: Context,
            repository: LearningAssistantRepository,
            courseModel: CourseModel
        ): LearningAssistantViewModelFactory =
            LearningAssistantViewModelFactory(
                context,
                repository,
                courseModel,
                activity.intent.getLongExtra("courseId", -1),
                activity.intent.getLongExtra("lectureId", -1)
            )
    }
}
