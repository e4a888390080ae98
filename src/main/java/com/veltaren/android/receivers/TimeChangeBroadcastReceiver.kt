/*
 * When the device clock or time zone changes, enqueues a one-time LearningReminderUpdateWorker job
 * under a fixed unique name with the KEEP policy. If a job under that name is still pending, a
 * burst of change broadcasts adds no second job. Other actions are ignored.
 */
package com.veltaren.android.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.veltaren.android.learningreminders.LearningReminderDataManager

class TimeChangeBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_TIMEZONE_CHANGED || intent.action == Intent.ACTION_TIME_CHANGED) {
            val workRequest = OneTimeWorkRequest.Builder(
                LearningReminderDataManager.LearningReminderUpdateWorker::class.java
            ).build()
            val workManager: WorkManager = WorkManagerImpl.getInstance(context)
            workManager.enqueueUniqueWork(
                "learning_reminder_time_changed", ExistingWorkPolicy.KEEP, workRequest
            )
        }
    }
}
