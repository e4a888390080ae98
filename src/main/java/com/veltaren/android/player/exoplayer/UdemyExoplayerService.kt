/*
 * Keeps lecture playback alive in a started service and keeps its media notification in step with
 * the player. Playback events from lectureMediaManager, arriving on the UI scheduler, drive
 * auto-advance, the notification refresh and shutdown on error. Notification buttons and shutdown
 * requests arrive as intents in onStartCommand. The companion's running flag stops repeat starts
 * until onDestroy clears it. shutDownType is a process-wide record of why the service last
 * stopped: it is set before each shutdown intent is sent.
 */
package com.veltaren.android.player.exoplayer

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.veltaren.android.UdemyApplication
import com.veltaren.android.activity.clp.ClpLiveDataObserver
import com.veltaren.android.analytics.datadog.BackgroundPlayingDataDogManager
import com.veltaren.android.analytics.datadog.ShutDownType
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.coursetaking.CourseTakingCoordinator
import com.veltaren.android.coursetaking.CourseTakingUiEvents
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.helper.Constants
import com.veltaren.android.helper.L
import com.veltaren.android.helper.MediaNotificationHelper
import com.veltaren.android.ufg.R
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.android.videoshared.LecturePlayback
import com.veltaren.android.videoshared.PlaybackState
import com.veltaren.android.videoshared.event.ExoplayerEvent
import io.reactivex.disposables.Disposable
import dagger.android.AndroidInjection
import javax.inject.Inject
import timber.log.Timber

/**
 * Not bound, only started. The Observer interface receives playback LiveData values in onChanged,
 * and onDestroy removes this observer again.
 */
class UdemyExoplayerService : Service(), Observer<Any?> {

    @Inject
    lateinit var courseTakingCoordinator: CourseTakingCoordinator

    @Inject
    lateinit var lectureMediaManager: LectureMediaManager

    @Inject
    lateinit var courseTakingUiEvents: CourseTakingUiEvents

    @Inject
    lateinit var mediaNotificationHelper: MediaNotificationHelper

    @Inject
    lateinit var udemyApplication: UdemyApplication

    /**
     * Disposed in onDestroy; it holds the lectureMediaManager event subscription created in
     * onCreate.
     */
    var playbackSubscription: Disposable? = null
    val uiEventObserver = ClpLiveDataObserver(this, 8)

    /**
     * Entered when a start intent has no action (the path start() takes) and again from onDestroy
     * while still playing.
     */
    fun initPlayerService() {
        L.logCrashlyticsLog(TAG, "initPlayerService")
        val lecture = lectureMediaManager.getLecture()
        val isPlaying = lectureMediaManager.isPlaying()
        // Minimal foreground notification; the media notification is shown right after.
        val builder = NotificationCompat.Builder(this, "BACKGROUND_PLAYER_CHANNEL_2")
        builder.setPriority(-1)
        builder.setWhen(0)
        builder.setVisibility(-1)
        builder.setOngoing(false)
        builder.setSmallIcon(R.drawable.ic_logo_notification)
        builder.setTicker(MediaNotificationHelper.playbackControlLabel)
        // A service launched through startForegroundService must call startForeground promptly, so
        // this placeholder is posted before displayNotification builds the full media
        // notification.
        startForeground(4, builder.build())
        mediaNotificationHelper.displayNotification(
            lecture,
            isPlaying,
            this
        )
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        L.logCrashlyticsLog(TAG, "onCreate")

        // Injection must run before any injected field is read; every lateinit field used below
        // would otherwise throw UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        playbackSubscription = lectureMediaManager.getEvents()
            .observeOn(RxSchedulers.uiDefault)
            .subscribe({ e: ExoplayerEvent ->
                when (e) {
                    is ExoplayerEvent.LecturePlaybackStateEvent -> {
                        val playbackState = e.playbackState

                        // The preference defaults to true, so auto-advance stays on until the user
                        // turns it off.
                        val autoPlayNextLecture =
                            SecurePreferences.getInstance().getBoolean(
                                udemyApplication.getString(R.string.preference_auto_play_next_lecture),
                                true
                            )
                        // Completion is only acted on in BACKGROUND; in the foreground this
                        // subscriber leaves the completed lecture alone.
                        if (playbackState == PlaybackState.COMPLETED) {
                            // Example: autoplay off and app in background means pause(false).
                            // Autoplay on and app in background means seekToNext. App in
                            // foreground means neither branch matches.
                            when {
                                !autoPlayNextLecture && lectureMediaManager.getAppState() == LectureMediaManager.AppState.BACKGROUND -> {
                                    lectureMediaManager.pause(false)
                                }
                                lectureMediaManager.getAppState() == LectureMediaManager.AppState.BACKGROUND -> {
                                    courseTakingCoordinator.seekToNext(
                                        mediaOnly = true,
                                        loadMedia = true,
                                        skipChapters = false
                                    )
                                }
                            }
                        }
                        // Only these two states refresh the notification, and the play/pause flag
                        // comes from the event rather than from isPlaying().
                        if (playbackState == PlaybackState.PLAYING || playbackState == PlaybackState.PAUSED) {
                            val lecture = lectureMediaManager.getLecture()
                            lectureMediaManager.getCurrentPosition()
                            mediaNotificationHelper.displayNotification(
                                lecture,
                                playbackState == PlaybackState.PLAYING,
                                this
                            )
                        }
                    }
                    is ExoplayerEvent.ExoplayerPlaybackErrorEvent -> {
                        L.logCrashlyticsLog(TAG, "handlePlayerEvent#ExoplayerPlaybackErrorEvent")
                        val lecture = lectureMediaManager.getLecture()
                        lectureMediaManager.getCurrentPosition()
                        mediaNotificationHelper.displayNotification(
                            lecture,
                            false,
                            this
                        )
                        // Recorded before the shutdown intent. That intent carries no
                        // source_notification extra, so onStartCommand does not overwrite this
                        // value with DELETE_INTENT.
                        shutDownType = ShutDownType.PLAY_BACK_ERROR

                        val shutdownServiceIntent = Intent(this, UdemyExoplayerService::class.java)
                        shutdownServiceIntent.action = "com.veltaren.android.SHUTDOWN"
                        stopForeground(STOP_FOREGROUND_REMOVE)
                        // The stop is routed through onStartCommand, so stopSelfResult there runs
                        // against the id of this newest start.
                        startService(shutdownServiceIntent)
                    }
                    else -> {
                    }
                }
            }, { t: Throwable -> Timber.e(t) })
        // observeForever ignores lifecycle, so the observer stays attached until onDestroy removes
        // it.
        lectureMediaManager.getPlaybackLiveData().observeForever(this)
        if (Device.isSdkAtLeast(Build.VERSION_CODES.R)) {
            // The media session is handed to the notification helper only on Android R and newer;
            // older versions never set it here.
            mediaNotificationHelper.mediaSession = lectureMediaManager.mediaSession()
        }
        courseTakingUiEvents.events.observeForever(uiEventObserver)
    }

    /**
     * The value is cast, not safe-cast. A non-null emission that is not a LecturePlayback throws
     * ClassCastException. A null emission is ignored.
     */
    override fun onChanged(`object`: Any?) {
        val lecturePlayback = `object` as LecturePlayback?
        if (lecturePlayback != null && lectureMediaManager.getAppState() == LectureMediaManager.AppState.BACKGROUND) {
            val isPlaying = lectureMediaManager.isPlaying()
            mediaNotificationHelper.displayNotification(
                lecturePlayback.lecture,
                isPlaying,
                this
            )
        }
    }

    override fun onDestroy() {
        L.logCrashlyticsLog(TAG, "onDestroy")
        super.onDestroy()

        // Still playing: keep the service in the foreground.
        if (lectureMediaManager.isPlaying()) {
            // This runs after super.onDestroy, and it happens before the observers below are
            // released.
            initPlayerService()
        }
        // Subscriptions and observers are always released here, so a later start does not
        // leave this instance attached.
        playbackSubscription?.takeIf { !it.isDisposed }?.dispose()
        lectureMediaManager.getPlaybackLiveData().removeObserver(this)
        courseTakingUiEvents.events.removeObserver(uiEventObserver)

        // Clears the guard read by start(), so the next start() call launches the service again.
        running = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        // Intent is logged first, so every start, including restarts and shutdowns, leaves a trace
        // with its startId.
        L.logCrashlyticsLog(TAG, "onStartCommand >> startId: $startId flags: $flags intent: ${intent}action: $action")
        when {
            // With START_STICKY the system may restart the service with a null intent; nothing is
            // done and START_STICKY is returned again.
            intent == null -> {
            }
            "com.veltaren.android.SHUTDOWN" == action || "com.veltaren.android.SHUTDOWN_TASK" == action -> {
                // Only SHUTDOWN from the notification records DELETE_INTENT. SHUTDOWN_TASK keeps the
                // ON_TASK_REMOVED value set in onTaskRemoved, a playback error its PLAY_BACK_ERROR.
                if ("com.veltaren.android.SHUTDOWN" == action && intent.getBooleanExtra("source_notification", false)) {
                    shutDownType = ShutDownType.DELETE_INTENT
                }
                intent.getBooleanExtra("source_notification", false)
                    .also {
                        // Only a task removal stops the player outright. A notification SHUTDOWN
                        // or a playback-error shutdown removes the foreground state without
                        // calling stop().
                        if ("com.veltaren.android.SHUTDOWN_TASK" == action) lectureMediaManager.stop()
                    }
                stopForeground(STOP_FOREGROUND_REMOVE)

                // stopSelfResult stops the service only if startId is the latest start it
                // received; if a newer start arrived meanwhile it returns false and the service
                // keeps running.
                L.logCrashlyticsLog(TAG, "attemptShutdown >> lastStartId: $startId stopped: ${stopSelfResult(startId)}")
            }
            // Reached by start(), whose intent carries the lecture id but no action.
            action.isNullOrBlank() -> initPlayerService()
            else -> {
                // A mismatch between the intent's lecture and the current playback is only logged.
                // The action below is still applied to whatever lecture is loaded.
                val intentLectureUniqueId = intent.getParcelableExtra<LectureUniqueId>("lecture_unique_id")
                if (intentLectureUniqueId != null) {
                    val playback = lectureMediaManager.getPlayback()
                    if (playback == null || playback.lecture.uniqueId != intentLectureUniqueId) {
                        Timber.e(UnspecifiedException(), "Current lecture does not match notification")
                    }
                }
                var logPressed: String? = null
                // Holds the item returned by seekToPrevious or seekToNext. Every other branch
                // yields null, so the notification falls back to the current lecture.
                val nextCurriculumItem = when (action) {
                    // Screen events set no logPressed. They only refresh the notification.
                    Intent.ACTION_SCREEN_OFF, Intent.ACTION_USER_PRESENT -> null
                    "com.veltaren.android.PLAYER_ACTION_PREVIOUS" -> {
                        logPressed = "Background Previous Pressed"
                        courseTakingCoordinator.seekToPrevious(
                            mediaOnly = true,
                            loadMedia = true,
                            skipChapters = false
                        )
                    }
                    "com.veltaren.android.PLAYER_ACTION_NEXT" -> {
                        logPressed = "Background Next Pressed"
                        courseTakingCoordinator.seekToNext(
                            mediaOnly = true,
                            loadMedia = true,
                            skipChapters = false
                        )
                    }
                    "com.veltaren.android.PLAYER_ACTION_PAUSE" -> {
                        lectureMediaManager.pause(true)
                        logPressed = "Background Pause Pressed"
                        null
                    }
                    "com.veltaren.android.PLAYER_ACTION_PLAY" -> {
                        logPressed = "Background Play Pressed"
                        // At the end of the lecture, Play moves to the next item instead of
                        // resuming the finished one.
                        if (lectureMediaManager.isAtEnd()) {
                            courseTakingCoordinator.seekToNext(
                                mediaOnly = true,
                                loadMedia = true,
                                skipChapters = false
                            )
                        } else {
                            lectureMediaManager.play(true)
                            null
                        }
                    }
                    "com.veltaren.android.PLAYER_ACTION_FAST_FORWARD" -> {
                        logPressed = "Background Fast Forward Pressed"
                        // When skipForward returns true, playback moves on to the next item. The
                        // branch still yields null, so the notification shows getLecture().
                        if (lectureMediaManager.skipForward()) {
                            courseTakingCoordinator.seekToNext(
                                mediaOnly = true,
                                loadMedia = true,
                                skipChapters = false
                            )
                        }
                        null
                    }
                    "com.veltaren.android.PLAYER_ACTION_REWIND" -> {
                        logPressed = "Background Rewind Pressed"
                        lectureMediaManager.rewind()
                        null
                    }
                    else -> {
                        // Unknown actions return early, with no analytics and no notification
                        // refresh.
                        return START_STICKY
                    }
                }

                // If both the seek result and the current lecture are null, nothing is tracked and
                // the notification is left as it was.
                val lecture = nextCurriculumItem?.lecture ?: lectureMediaManager.getLecture()
                if (lecture != null) {
                    // Null for screen events, so those refresh the notification without sending an
                    // analytics event.
                    logPressed?.takeUnless { it.isBlank() }?.let {
                        udemyApplication.analytics.trackEvent(it, Constants.backgroundMediaEventCategory)
                        L.logCrashlyticsLog(TAG, "handleNotificationMediaButtonAction#$it")
                    }

                    val isPlaying = lectureMediaManager.isPlaying()
                    lectureMediaManager.getCurrentPosition()
                    mediaNotificationHelper.displayNotification(
                        lecture,
                        isPlaying,
                        this
                    )
                }
            }
        }
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        L.logCrashlyticsLog(TAG, "onTaskRemoved")

        // Set before the SHUTDOWN_TASK intent. That action never writes DELETE_INTENT, so this
        // value survives the shutdown.
        shutDownType = ShutDownType.ON_TASK_REMOVED
        val attemptShutdown = Intent(this, UdemyExoplayerService::class.java)
        attemptShutdown.action = "com.veltaren.android.SHUTDOWN_TASK"
        stopForeground(STOP_FOREGROUND_REMOVE)
        // The shutdown goes through onStartCommand, which stops the player and calls
        // stopSelfResult with the new startId.
        startService(attemptShutdown)
    }

    companion object {
        const val TAG = "UdemyExoplayerService"
        /**
         * Process-wide. It is true from a successful start() until onDestroy; while it is true,
         * start() returns without sending an intent.
         */
        var running = false
        /**
         * Read by start() for error logging and written by the error, task-removal and
         * notification-dismiss paths.
         */
        var shutDownType = ShutDownType.NONE

        fun start(
            context: Context,
            lectureId: LectureUniqueId,
            backgroundPlayingDataDogManager: BackgroundPlayingDataDogManager
        ) {
            if (running) {
                return
            }
            val intent = Intent(context, UdemyExoplayerService::class.java)
            // The id travels as a Parcelable extra. onStartCommand reads it back only for intents
            // that carry an action.
            intent.putExtra("lecture_unique_id", lectureId as Parcelable)
            if (Device.isSdkAtLeast(Build.VERSION_CODES.S)) {
                try {
                    // On Android S and newer, a foreground-service start from the background can
                    // throw ForegroundServiceStartNotAllowedException. It is logged with the
                    // current shutDownType and rethrown.
                    ContextCompat.startForegroundService(context, intent)
                } catch (e: ForegroundServiceStartNotAllowedException) {
                    backgroundPlayingDataDogManager.logError(
                        "not allowed to call foreground service in background",
                        null,
                        linkedMapOf(
                            "shutDownType" to shutDownType
                        )
                    )
                    throw e
                }
            } else {
                ContextCompat.startForegroundService(context, intent)
            }
            // Reached only if no exception was thrown, so a failed start leaves running false and
            // the next call tries again.
            running = true
        }
    }
}
