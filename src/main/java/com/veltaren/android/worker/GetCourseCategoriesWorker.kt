/*
 * Fetches the course category list from the remote discovery configuration and stores it locally
 * through the category model, as one-time background work that waits for a connection. enqueue
 * builds and submits the request. doWork takes the pending remote load from the configuration,
 * awaits it inside the worker's own IO scope, and writes the result only when it holds at least
 * one category. Any exception is logged and reported as failure.
 */
package com.veltaren.android.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.veltaren.android.core.context.applicationContext
import com.veltaren.android.core.di.inject
import com.veltaren.android.data.dao.CourseCategoryModel
import com.veltaren.android.interfaces.DiscoveryConfiguration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import javax.inject.Inject

class GetCourseCategoriesWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var discoveryConfiguration: DiscoveryConfiguration
    @Inject
    lateinit var courseCategoryModel: CourseCategoryModel
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and the handler logs
     * uncaught throwables. Exceptions from the async below still reach its await and the catch in
     * doWork.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO
            + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) })

    init {
        context.inject(this)
    }

    override suspend fun doWork(): Result = try {
        val deferredCategories = discoveryConfiguration.loadCategoriesRemote()
        // The load is awaited inside an async on the IO scope, and doWork suspends until that
        // async returns the list.
        val categories = scope.async { deferredCategories.await() }.await()
        // An empty list is skipped, so insertCourseCategories is never called with zero
        // categories.
        if (categories.isNotEmpty()) courseCategoryModel.insertCourseCategories(categories)
        Result.success()
    } catch (e: Exception) {
        Timber.e(e)
        Result.failure()
    }

    companion object {
        fun enqueue() {
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            val courseCategoriesRequest = OneTimeWorkRequestBuilder<GetCourseCategoriesWorker>()
                    .setConstraints(constraints)
                    .build()

            WorkManagerImpl.getInstance(applicationContext).enqueue(courseCategoriesRequest)
        }
    }
}
