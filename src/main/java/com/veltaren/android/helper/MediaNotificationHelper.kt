/*
 * Builds and posts the foreground media notification for background lecture playback and keeps it
 * current as playback changes. A single builder lives as long as the instance. Init sets its icon,
 * priority, style and swipe-away intent, and the mediaSession setter swaps in a session-bound
 * style. Each displayNotification call checks the lecture on the IO dispatcher, then on the main
 * thread rewrites title, text, buttons and tap intent and posts under id 4. The course image is
 * fetched afterwards and re-posted into the same notification if it is still the current one.
 */
package com.veltaren.android.helper

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import com.google.firebase.perf.metrics.AddTrace
import com.veltaren.android.analytics.BaseAnalytics
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.data.extensions.getAsset
import com.veltaren.android.data.extensions.getCourse
import com.veltaren.android.data.extensions.isFreePreview
import com.veltaren.android.data.extensions.isVideoOrAudioOrMashup
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.putLectureCompositeId
import com.veltaren.android.player.exoplayer.UdemyExoplayerService
import com.veltaren.android.ufg.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MediaNotificationHelper(
    private val context: Context,
    private val analytics: BaseAnalytics,
    private val courseTakingContext: CourseTakingContext,
) {
    /**
     * Reused for every post, so anything one display call sets (actions, content intent, large
     * icon) carries into the next until overwritten; notifications go to the channel with this id.
     */
    private val notificationBuilder = NotificationCompat.Builder(context, "BACKGROUND_PLAYER_CHANNEL_2")
    /**
     * Work launched here runs on the IO dispatcher, and any exception it throws is logged through
     * Timber instead of propagating.
     */
    private val scope = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, ex -> Timber.e(ex) })
    /**
     * Written on the main thread in displayNotification and read by the image callback, which
     * compares it against the URL it captured.
     */
    private var currentImageUrl: String? = null

    /** The player's session; its token lets the system's media controls drive the notification. */
    var mediaSession: MediaSessionCompat? = null
        set(value) {
            field = value
            // Replaces the whole style rather than amending it, so the compact-view indices must
            // be repeated here; a null session clears the token but keeps the compact buttons.
            notificationBuilder.setStyle(
                androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(1, 2, 3)
                    .setMediaSession(value?.sessionToken)
            )
        }

    init {
        // Swiping the notification away sends this SHUTDOWN intent to the player service, and the
        // two boolean extras mark it as coming from the notification.
        val intent = Intent(context, UdemyExoplayerService::class.java)
            .apply {
                action = "com.veltaren.android.SHUTDOWN"
                putExtra("source_notification", true)
                putExtra("Background Media Action", true)
            }

        // Stored in the companion object, so every construction overwrites the shared value and it
        // stays null until the first instance exists; it reuses request code 4, but its distinct
        // action keeps it a separate PendingIntent from the buttons.
        mediaDeleteIntent = PendingIntent.getService(
            context,
            4,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        playbackControlLabel = context.getString(R.string.playback_control)

        // Not apply {}: MediaStyle's own apply(NotificationBuilderWithBuilderAccessor) would take the lambda.
        val style = androidx.media.app.NotificationCompat.MediaStyle().also {
            // Indices count the five actions added in setMediaNotificationActions: 1, 2 and 3 are
            // previous, play or pause, and next, leaving rewind and fast-forward out of the
            // collapsed view.
            it.setShowActionsInCompactView(1, 2, 3)
        }

        notificationBuilder
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSmallIcon(R.drawable.ic_logo_notification)
            .setStyle(style)
            .setDeleteIntent(mediaDeleteIntent)
    }

    @AddTrace(name = "displayMediaNotification")
    fun displayNotification(lecture: Lecture?, isPlaying: Boolean, service: UdemyExoplayerService): Job = scope.launch {
        // A null lecture makes both flags false, and the check below returns before any builder
        // work.
        val isPlayable = lecture?.isVideoOrAudioOrMashup() ?: false
        val isFreePreview = lecture?.isFreePreview() ?: false
        // Free previews and non-playable lectures never get a notification; only the non-playable
        // case is logged, as an error.
        if (lecture == null || !isPlayable || isFreePreview) {
            if (lecture != null && !isPlayable) {
                Timber.e(NonPlayableLectureException())
            }
            return@launch
        }

        val course = lecture.getCourse()
        val asset = lecture.getAsset()

        // Builder mutation, posting and the image request all happen on the main thread.
        withContext(Dispatchers.Main) {
            val title = context.getString(R.string.background_media_notification_title, lecture.objectIndex, course?.numVideoLectures, lecture.title)

            notificationBuilder
                .setContentTitle(title)
                .setContentText(course?.title)

            // Setup button actions
            setMediaNotificationActions(lecture.compositeId, isPlaying, notificationBuilder)

            // Setup intent for selecting the notification
            val nextIntent = courseTakingContext.curriculum.value?.context?.generateMediaNotificationIntent(context, lecture)
            // With no tap intent, title, text and actions are still written to the builder, but
            // nothing is posted, no image is fetched and no analytics event is sent.
            if (nextIntent != null) {
                // Adds the target activity's declared parent activities beneath it, so Back after
                // tapping stays inside the app.
                val stackBuilder = TaskStackBuilder.create(context).also {
                    it.addNextIntentWithParentStack(nextIntent)
                }

                val resultPendingIntent = stackBuilder.getPendingIntent(
                    4,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                notificationBuilder.setContentIntent(resultPendingIntent)

                // Posted before the image loads, so the notification first shows whatever large
                // icon the builder kept from the previous call, or none.
                showMediaNotification(service)

                // Setup course image for notification
                currentImageUrl = course?.image480x270
                val imageUrl = currentImageUrl
                val request = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .target { drawable ->
                        // Ignore images that arrive after the notification moved on to another course
                        if (imageUrl == currentImageUrl) {
                            val bitmap = drawable.toBitmap()
                            notificationBuilder.setLargeIcon(bitmap)
                            // Rebuilt from the shared builder, so it carries the current title,
                            // actions and intent with the new image; id 4 replaces the
                            // notification already posted.
                            val notification = notificationBuilder.build()
                            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            notificationManager.notify(4, notification)
                        }
                    }
                    .build()

                context.imageLoader.enqueue(request)

                val category = Constants.backgroundMediaEventCategory
                analytics.trackEvent("Background Player Show", category)
            }
        }
    }

    @AddTrace(name = "setMediaNotificationActions")
    private fun setMediaNotificationActions(
        compositeId: LectureCompositeId,
        isPlaying: Boolean,
        builder: NotificationCompat.Builder
    ) {
        // Cleared first because the builder is reused; otherwise each call would append five more
        // buttons. The order fixes the compact-view indices: rewind 0, previous 1, play or pause
        // 2, next 3, fast-forward 4.
        builder.clearActions()
            .addAction(
                createMediaAction(
                    context,
                    R.string.cast_rewind,
                    R.drawable.ic_skip_back,
                    "com.veltaren.android.PLAYER_ACTION_REWIND",
                    compositeId
                )
            )
            .addAction(
                createMediaAction(
                    context,
                    R.string.previous,
                    R.drawable.ic_previous,
                    "com.veltaren.android.PLAYER_ACTION_PREVIOUS",
                    compositeId
                )
            )

        // Shows the control that changes the current state: pause while playing, play while
        // paused.
        if (isPlaying) {
            builder.addAction(
                createMediaAction(
                    context,
                    R.string.pause,
                    R.drawable.ic_pause,
                    "com.veltaren.android.PLAYER_ACTION_PAUSE",
                    compositeId
                )
            )
        } else {
            builder.addAction(
                createMediaAction(
                    context,
                    R.string.play,
                    R.drawable.ic_play,
                    "com.veltaren.android.PLAYER_ACTION_PLAY",
                    compositeId
                )
            )
        }

        builder
            .addAction(
                createMediaAction(
                    context,
                    R.string.next,
                    R.drawable.ic_next,
                    "com.veltaren.android.PLAYER_ACTION_NEXT",
                    compositeId
                )
            )
            .addAction(
                createMediaAction(
                    context,
                    R.string.cast_forward,
                    R.drawable.ic_skip_forward,
                    "com.veltaren.android.PLAYER_ACTION_FAST_FORWARD",
                    compositeId
                )
            )
    }

    @AddTrace(name = "buildMediaNotification")
    private fun showMediaNotification(service: Service) {
        val notification = notificationBuilder.build()
        // startForeground and notify share id 4, so both refer to one notification, and later
        // posts with that id update it in place.
        service.startForeground(4, notification)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(4, notification)
    }

    companion object {
        var mediaDeleteIntent: PendingIntent? = null
        /**
         * Read from a string resource in init, so it holds the text for the locale active when the
         * last instance was built.
         */
        var playbackControlLabel: String? = null

        /**
         * Each button is a PendingIntent to the player service carrying the lecture's composite id
         * and its action string. All use request code 4, but intents with different actions are
         * not equal, so each button keeps its own PendingIntent while FLAG_UPDATE_CURRENT
         * refreshes its extras with the latest lecture id.
         */
        fun createMediaAction(context: Context, title: Int, icon: Int, intentAction: String, lectureCompositeId: LectureCompositeId) =
            NotificationCompat.Action(
                icon,
                context.getString(title),
                PendingIntent.getService(
                    context,
                    4,
                    Intent(context, UdemyExoplayerService::class.java).apply {
                        putExtra("Background Media Action", true)
                        putLectureCompositeId(lectureCompositeId)
                        action = intentAction
                    },
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
    }
}
