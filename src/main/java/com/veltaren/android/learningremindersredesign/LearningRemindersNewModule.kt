package com.veltaren.android.learningremindersredesign

import android.content.Context
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.di.LearningReminderViewModelFactory
import com.veltaren.android.user.UserDataManager
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/**
 * Wires the redesigned learning-reminders screen into the injector.
 */
@Module
abstract class LearningRemindersNewModule {

    @ContributesAndroidInjector
    abstract fun learningRemindersNewActivity(): LearningRemindersNewActivity

    @Module
    companion object {
        @JvmStatic
        @Provides
        fun provideLearningReminderViewModelFactory(
            context: Context,
            learningReminderRepository: LearningReminderRepository,
            courseModel: CourseModel,
            userDataManager: UserDataManager
        ): LearningReminderViewModelFactory =
            LearningReminderViewModelFactory(context, learningReminderRepository, courseModel, userDataManager)
    }
}
