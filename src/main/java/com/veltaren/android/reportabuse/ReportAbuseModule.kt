package com.veltaren.android.reportabuse

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/**
 * The report abuse screen (opened from Q&A and reviews): the activity and its form fragment, whose
 * view model leaves through the activity's navigator.
 */
@Module
abstract class ReportAbuseModule {

    @ContributesAndroidInjector(modules = [ReportAbuseActivitySubmodule::class])
    abstract fun reportAbuseActivity(): ReportAbuseActivity

    @Module
    abstract class ReportAbuseActivitySubmodule {

        @ContributesAndroidInjector
        abstract fun reportAbuseFragment(): ReportAbuseFragment

        companion object {
            @Provides
            fun reportsNavigator(activity: ReportAbuseActivity) = ReportsNavigator(activity)

            @Provides
            fun viewModel(context: Context, reportsNavigator: ReportsNavigator, dataManager: ReportAbuseDataManager) =
                ReportAbuseViewModel(context, reportsNavigator, dataManager)
        }
    }
}
