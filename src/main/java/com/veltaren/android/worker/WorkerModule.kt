package com.veltaren.android.worker

import com.veltaren.android.coursetaking.curriculum.FetchSubscriberCurriculumWorker
import com.veltaren.android.job.JobModule
import com.veltaren.android.job.ProgressUpdaterWorker
import com.veltaren.android.learningpath.courseportion.data.FetchCoursePortionSubscriberCurriculumWorker
import com.veltaren.android.user.UpdateUserSubscriptionsWorker
import com.veltaren.android.user.UserDataManager
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The injectors the workers reach through `context.inject(this)`: the application's dispatching
 * injector finds each worker's members injector here.
 */
@Module(includes = [QuizWorkerModule::class, JobModule::class])
abstract class WorkerModule {

    @ContributesAndroidInjector
    abstract fun courseAccessedWorker(): CourseAccessedWorker

    @ContributesAndroidInjector
    abstract fun lectureViewedWorker(): LectureViewedWorker

    @ContributesAndroidInjector
    abstract fun sendMobileTrackingEventWorker(): SendMobileTrackingEventWorker

    @ContributesAndroidInjector
    abstract fun unenrollCourseWorker(): UnenrollCourseWorker

    @ContributesAndroidInjector
    abstract fun progressUpdaterWorker(): ProgressUpdaterWorker

    @ContributesAndroidInjector
    abstract fun markLectureCompleteWorker(): MarkLectureCompleteWorker

    @ContributesAndroidInjector
    abstract fun getCourseCategoriesWorker(): GetCourseCategoriesWorker

    @ContributesAndroidInjector
    abstract fun updateUserSubscriptionsWorker(): UpdateUserSubscriptionsWorker

    @ContributesAndroidInjector
    abstract fun pushSettingsBackendWorker(): UserDataManager.PushSettingsBackendWorker

    @ContributesAndroidInjector
    abstract fun fetchSubscriberCurriculumWorker(): FetchSubscriberCurriculumWorker

    @ContributesAndroidInjector
    abstract fun fetchCoursePortionSubscriberCurriculumWorker(): FetchCoursePortionSubscriberCurriculumWorker
}
