/*
 * Turns a reminder broadcast into a notification whose tap opens the my-courses deep link under
 * the app's own scheme. The view intent is built first; the notification is built and posted only
 * when both a context and the reminder title extra are present.
 */
package com.veltaren.android.learningremindersredesign

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.veltaren.android.ufg.R

/**
 * BroadcastReceiver that receives Learning Reminder broadcasts and shows the notification.
 */
class LearningReminderBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context makes the template write null as the scheme, but that URI then goes
        // unused since posting also needs a context.
        val uri: Uri =
            Uri.parse("${context?.getString(R.string.application_scheme)}://discover?redirect=mycourses")

        val openMyCoursesIntent = Intent(Intent.ACTION_VIEW, uri).apply {
            // The activity is started from a pending intent rather than from an activity, so it
            // opens in a new task and clears whatever that task held.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        intent?.getStringExtra("EXTRA_REMINDER_TITLE")?.let { reminderTitle ->
            context?.let { ctx ->
                val notificationManager =
                    ctx.getSystemService(
                        Context.NOTIFICATION_SERVICE
                    ) as NotificationManager

                // On Android 8 and later the notification appears only if a channel with this ID
                // exists.
                val builder = NotificationCompat.Builder(ctx, "LEARNING_REMINDER")
                    .apply{
                    setContentIntent(
                        PendingIntent.getActivity(
                            ctx,
                            NOTIFICATION_ID_LR,
                            openMyCoursesIntent,
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                    setSmallIcon(R.drawable.ic_logo_notification)
                    setContentTitle(reminderTitle)
                    setContentText(ctx.getString(R.string.learning_reminder_notif_content))
                    setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(ctx.getString(R.string.learning_reminder_notif_content))
                    )
                    setAutoCancel(true)
                }
                val notification: Notification = builder.build()
                // A fixed tag and ID mean each new reminder replaces the previous notification
                // instead of stacking.
                notificationManager.notify(NOTIFICATION_TAG_LR, NOTIFICATION_ID_LR, notification)
            }
        }
    }

    companion object {
        // Tag and ID for Learning Reminder notifications
        private const val NOTIFICATION_TAG_LR = "LR_NOTIFICATION"
        private const val NOTIFICATION_ID_LR = 20240207
    }
}
