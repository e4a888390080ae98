package com.veltaren.android.worker

import com.veltaren.android.job.ProgressUpdaterWorker
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The injectors the workers reach through `context.inject(this)`: the application's dispatching
 * injector finds each worker's members injector here.
 */
@Module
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
}
