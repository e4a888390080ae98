/*
 * Runs the download queue as a WorkManager coroutine job. Dependencies are injected during
 * construction. doWork registers this worker as the consumer's listener and then starts the
 * consumer. When the queue drains, the download notification state is cleared.
 */
package com.veltaren.android.downloads

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.veltaren.android.core.di.inject
import timber.log.Timber
import javax.inject.Inject

class DownloadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params),
    DownloadConsumer.DownloadConsumerListener {

    @Inject
    lateinit var downloadConsumer: DownloadConsumer
    @Inject
    lateinit var downloadNotifications: DownloadNotifications

    /**
     * Injection must happen here so the lateinit fields are set before doWork or onQueueDrained
     * can use them.
     */
    init {
        context.inject(this)
    }

    override fun onQueueDrained() {
        downloadNotifications.clearState(true)
    }

    override suspend fun doWork(): Result {
        try {
            downloadConsumer.listener = this
            downloadConsumer.start()
            return Result.success()
        } catch (error: Exception) {
            Timber.e(error)
        }
        // Reached only when the start sequence throws.
        return Result.failure()
    }
}
