package com.veltaren.android.videonew

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionCommands
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.mux.stats.sdk.core.util.UUID
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.android.videoshared.PlaybackState
import com.veltaren.android.videonew.events.type.EnhancedLecturePlaybackStateEvent
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.guava.future

/**
 * Hosts the MediaSession around the injected forwarding player and also serves as the session
 * callback for connections and custom commands.
 */
class UdemyPlayerService : MediaSessionService(), MediaSession.Callback {
    private lateinit var mediaSession: MediaSession

    @Inject
    lateinit var forwardingPlayer: UdemyForwardingPlayer
    /**
     * Runs on Main so event handling and command coroutines touch the player on the main thread.
     * SupervisorJob keeps one failed child from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate() {
        super.onCreate()

        // Must run before forwardingPlayer is first read; reading the lateinit field earlier
        // throws.
        AndroidInjection.inject(this)

        forwardingPlayer.playbackEvents
            .onEach { event ->
                when (event) {
                    is EnhancedLecturePlaybackStateEvent -> {
                        if (event.state == PlaybackState.COMPLETED) {
                            // Completion moves to the next lecture only while the app is in the
                            // background; otherwise this collector does nothing.
                            if (forwardingPlayer.appState == LectureMediaManager.AppState.BACKGROUND) {
                                forwardingPlayer.seekToNextLecture()
                            }
                        }
                    }
                }
            }
            .launchIn(scope)

        mediaSession = MediaSession.Builder(this, forwardingPlayer)
            .setId(UUID.a())
            .setCallback(this)
            .build()

        // The custom notification provider is only used below Android 13
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            setMediaNotificationProvider(
                CustomMediaNotificationProvider(
                    this,
                ),
            )
        }

    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // An unprepared player is not stopped; the notification and service are still torn down.
        if (forwardingPlayer.isPrepared) {
            forwardingPlayer.stop()
        }

        // Dismiss the notification and stop the service
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /**
     * Every controller receives the same session instance.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession = mediaSession

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped and released before the session that wraps it. Cancelling the
        // scope last also cancels any pending PREVIOUS or NEXT futures.
        forwardingPlayer.stop()
        forwardingPlayer.release()
        mediaSession.release()
        scope.cancel()
    }

    /** Handles incoming intents. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Check for explicit stop command
        if (intent?.action == "stop_service") {
            // The stop action halts playback without stopping the service; super still runs and
            // START_STICKY is still returned.
            forwardingPlayer.stop()
        }

        // Call super to handle MediaSession commands
        super.onStartCommand(intent, flags, startId)

        // Return START_STICKY to restart the service if it's killed by the system
        return START_STICKY
    }

    /** Connects a controller to the MediaSession and returns the connection result. */
    override fun onConnect(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
    ): MediaSession.ConnectionResult {
        // Define session commands

        val sessionCommands =
            SessionCommands.Builder()
                .add(SessionCommand(SESSION_COMMAND_LOAD_LECTURE, Bundle()))
                .add(SessionCommand(SESSION_COMMAND_GET_PLAYBACK, Bundle()))
                .add(SessionCommand("set_playback_speed", Bundle()))
                .add(previousCommand)
                .add(nextCommand)
                .build()

        // Define player commands
        val playerCommands = Player.Commands.Builder().addAllCommands().build()

        // Accept the connection and return the result
        return MediaSession.ConnectionResult.AcceptedResultBuilder(session)
            .setAvailableSessionCommands(sessionCommands)
            .setAvailablePlayerCommands(playerCommands)
            .build()
    }

    /**
     * Handles custom commands sent from MediaControllers.
     *
     * @param session The MediaSession receiving the command
     * @param controller The controller that sent the command
     * @param customCommand The custom command to handle
     * @param args Arguments associated with the command
     * @return A future that resolves to the result of handling the command
     */
    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle,
    ): ListenableFuture<SessionResult> {
        // Actions must match exactly. Unknown actions complete immediately with
        // RESULT_ERROR_NOT_SUPPORTED rather than throwing.
        return when (customCommand.customAction) {
            SESSION_COMMAND_LOAD_LECTURE ->
                forwardingPlayer.handleLoadLectureCommand(customCommand.customExtras)

            // Answers with the current lecture's id under "lecture_unique_id" (absent with no lecture loaded).
            SESSION_COMMAND_GET_PLAYBACK ->
                Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS, Bundle().apply {
                    putParcelable("lecture_unique_id", forwardingPlayer.getCurrentPlayback()?.lecture?.uniqueId)
                }))

            "set_playback_speed" ->
                forwardingPlayer.handleSetPlaybackSpeed(customCommand.customExtras)

            "PREVIOUS" ->
                scope.future {
                    forwardingPlayer.seekToPrevious()
                    // Success is reported only after seekToPrevious returns; the future completes
                    // on the Main dispatcher.
                    SessionResult(SessionResult.RESULT_SUCCESS)
                }

            "NEXT" ->
                scope.future {
                    forwardingPlayer.seekToNextLecture()
                    // Success is reported only after seekToNextLecture returns.
                    SessionResult(SessionResult.RESULT_SUCCESS)
                }

            else -> Futures.immediateFuture(SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED))
        }
    }

    companion object {
        /**
         * Controllers must send these exact strings as the custom action for the commands
         * advertised in onConnect.
         */
        const val SESSION_COMMAND_LOAD_LECTURE = "load_lecture"
        const val SESSION_COMMAND_GET_PLAYBACK = "get_playback"
    }

}
