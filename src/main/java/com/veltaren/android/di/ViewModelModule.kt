/*
 * Registers the quiz-taking view model in the ViewModel map and binds the quiz repository
 * implementation. Through the included submodule it also provides the course id read from
 * NewCourseTakingActivity.
 */
package com.veltaren.android.di

import androidx.lifecycle.ViewModel

import com.veltaren.android.coursetaking.quiztaking.data.repository.QuizRepositoryImpl
import com.veltaren.android.coursetaking.quiztaking.domain.repository.QuizRepository
import com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.QuizTakingViewModel
import com.veltaren.android.coursetakingnew.NewCourseTakingActivity

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [ViewModelModule.CourseProviderSubmodule::class])
abstract class ViewModelModule {

    /**
     * Adds QuizTakingViewModel to a multibound Map keyed by its class, where a map-based factory
     * can look it up.
     */
    @ViewModelKey(QuizTakingViewModel::class)
    @IntoMap
    @Binds
    internal abstract fun quizSplashViewModel(viewModel: QuizTakingViewModel): ViewModel

    @Binds
    internal abstract fun quizRepository(impl: QuizRepositoryImpl): QuizRepository


    @Module
    abstract class CourseProviderSubmodule {
        @Module
        companion object {
            /**
             * The activity is read on each request, so any graph that installs this module must
             * contain NewCourseTakingActivity.
             */
            @Provides
            @CourseId
            @JvmStatic
            fun provideCourseId(activity: NewCourseTakingActivity): Long {
                return activity.courseId
            }
        }
    }
}
