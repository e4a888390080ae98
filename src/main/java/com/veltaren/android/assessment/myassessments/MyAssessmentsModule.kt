package com.veltaren.android.assessment.myassessments

import android.content.Context
import com.veltaren.android.assessment.AssessmentNavigator
import com.veltaren.android.assessment.AssessmentUtil
import com.veltaren.android.interfaces.NetworkConfiguration
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/**
 * Wires the my-assessments screen into the injector.
 */
@Module
abstract class MyAssessmentsModule {

    @ContributesAndroidInjector(modules = [MyAssessmentsActivityModule::class])
    abstract fun myAssessmentsActivity(): MyAssessmentsActivity

    @Module
    object MyAssessmentsActivityModule {
        @JvmStatic
        @Provides
        fun provideAssessmentNavigator(
            activity: MyAssessmentsActivity,
            networkConfiguration: NetworkConfiguration
        ): AssessmentNavigator = AssessmentNavigator(activity, networkConfiguration)

        @JvmStatic
        @Provides
        fun provideAssessmentUtil(context: Context): AssessmentUtil = AssessmentUtil(context)
    }
}
