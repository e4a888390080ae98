package com.veltaren.android.learningreminders

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.veltaren.android.di.ActivityScope
import com.veltaren.android.user.UserDataManager
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/**
 * Wires the first-form learning-reminders screen and its two fragments (the reminder switch and
 * the frequency picker) into the injector.
 */
@Module
abstract class LearningRemindersModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [LearningRemindersActivitySubmodule::class])
    abstract fun learningRemindersActivity(): LearningRemindersActivity

    @Module
    abstract class LearningRemindersActivitySubmodule {

        /** The frequency screen's toolbar arrow goes back through the activity. */
        @Binds
        abstract fun onBackPressedListener(activity: LearningRemindersActivity): OnBackPressedListener

        @Binds
        abstract fun fragmentActivity(activity: LearningRemindersActivity): FragmentActivity

        @ContributesAndroidInjector
        abstract fun learningRemindersFragment(): LearningRemindersFragment

        @ContributesAndroidInjector
        abstract fun frequencyFragment(): FrequencyFragment

        companion object {
            @Provides
            fun navigator(activity: FragmentActivity) = LearningRemindersNavigator(activity)

            /** Reads the hour format from the screen, so it follows the device's 24-hour setting. */
            @Provides
            fun getHourStringUtil(activity: LearningRemindersActivity) = GetHourStringUtil(activity as Context)

            @Provides
            fun learningRemindersViewModel(dataManager: LearningReminderDataManager, userDataManager: UserDataManager) =
                LearningRemindersViewModel(dataManager, userDataManager)

            @Provides
            fun frequencyViewModel(dataManager: LearningReminderDataManager) = FrequencyViewModel(dataManager)
        }
    }
}
