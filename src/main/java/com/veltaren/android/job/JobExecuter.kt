package com.veltaren.android.job

import android.content.Context
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.TagConstraint
import com.birbit.android.jobqueue.config.Configuration
import com.veltaren.android.di.AppComponent
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's one priority job queue. Each job gets its dependencies from the app component before
 * it is added and again when a persisted job is read back.
 */
@Singleton
class JobExecuter @Inject constructor(context: Context, appComponent: AppComponent) {

    val jobManager: JobManager = JobManager(
        Configuration.Builder(context)
            .injector { job -> (job as? UdemyBaseJob)?.injectDependencies(appComponent) }
            .build()
    )

    fun addJob(job: Job) {
        jobManager.addJobInBackground(job)
    }

    fun cancelJobsWithTags(vararg tags: String) {
        jobManager.cancelJobsInBackground(null, TagConstraint.ANY, *tags)
    }
}
