/*
 * Forwards every LectureMediaManager call to one of two players, chosen again on each call from
 * the experiment flag: the injected legacy player or a lazily built new player. With the new
 * player on, position, duration, seeking, play, pause, stop, loading and reading the lecture skip
 * its manager and go through a MediaController connected to the player service, while the other
 * calls still go to the new player's manager. initMediaController must have finished connecting
 * first, or those controller calls do nothing and return zero or null. Because the flag is read on
 * every call, a flag change mid-session moves later calls to the other player.
 */
package com.veltaren.android.videonew

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionToken
import androidx.media3.ui.PlayerView
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.asset.VideoQuality
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.videonew.util.VideoObjectTranslator
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.android.videoshared.LecturePlayback
import com.veltaren.android.videoshared.PlaybackState
import com.veltaren.android.videoshared.event.ExoplayerEvent
import com.veltaren.android.videoshared.player.PlayerMode
import com.veltaren.android.videoshared.player.ProgressChangeEvent
import com.veltaren.android.videoshared.player.SpeedVariables
import dagger.Lazy
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.pow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * A single instance means every injecting class shares the same mediaController and
 * playbackLiveData.
 */
@Singleton
class VideoPlayerDelegator @Inject constructor(
    private val context: Context,
    @Named("legacyPlayer") private val legacyPlayer: LectureMediaManager,
    @Named("newPlayer") private val newPlayer: dagger.Lazy<LectureMediaManager>,
    private val translator: VideoObjectTranslator
) : LectureMediaManager {

    /**
     * Handed out by getPlaybackLiveData while the new player is on, and the legacy path returns
     * the legacy player's own LiveData instead.
     */
    private val playbackLiveData = MutableLiveData<LecturePlayback?>()
    /**
     * Stays null until the async build in initMediaController succeeds, and while it is null every
     * new-player call routed through it is a no-op or yields a default.
     */
    private var mediaController: MediaController? = null

    /**
     * Computed on every access rather than cached, so it always follows the current experiment
     * flag.
     */
    val activePlayer: LectureMediaManager
        get() = if (Experiments.currentAndroidSet().useExperimentalVideoPlayer) {
            newPlayer.get()
        } else {
            legacyPlayer
        }

    /**
     * Runs on GlobalScope so the connection outlives the caller. Only exceptions thrown while
     * creating the token or starting the build are retried, and a failed future is logged by the
     * listener without a retry.
     */
    fun initMediaController() {
        @OptIn(DelicateCoroutinesApi::class)
        GlobalScope.launch {
            try {
                // Up to 6 retries with exponential backoff; the last failure is logged.
                val maxRetries = 6
                // Counts failed tries, and it also sets the backoff exponent below.
                var attempt = 0
                while (true) {
                    try {
                        val sessionToken = SessionToken(
                            context,
                            ComponentName(context, "com.veltaren.android.videonew.UdemyPlayerService")
                        )
                        val mediaControllerFuture =
                            MediaController.Builder(context, sessionToken).buildAsync()
                        // The listener runs on the main executor, so mediaController is always
                        // assigned on the main thread.
                        mediaControllerFuture.addListener(
                            {
                                try {
                                    mediaController = mediaControllerFuture.get()
                                } catch (e: Exception) {
                                    Timber.e(e)
                                }
                            },
                            ContextCompat.getMainExecutor(context)
                        )
                        // Ends the coroutine once the listener is registered, before the
                        // controller has actually connected.
                        return@launch
                    } catch (e: Exception) {
                        // After the seventh failure (attempt 6) the exception goes to the outer
                        // catch and is only logged.
                        if (attempt == maxRetries) {
                            throw e
                        }
                        // Waits 1000 * 2^attempt ms: attempt 0 waits 1 s, attempt 2 waits 4 s,
                        // attempt 5 waits 32 s.
                        delay(1000L * 2.0.pow(attempt).toLong())
                        attempt++
                    }
                }
            } catch (error: Exception) {
                Timber.e(error)
            }
        }
    }

    /**
     * Reads the same flag as activePlayer, so the two always pick the same player.
     */
    private val newPlayerOn: Boolean
        get() = Experiments.currentAndroidSet().useExperimentalVideoPlayer

    override fun getPlayback() = activePlayer.getPlayback()

    override fun transferIn(id: LectureCompositeId?) {
        activePlayer.transferIn(id)
    }

    override fun attachPlayerView(view: PlayerView, subtitleContainer: LinearLayout?) {
        activePlayer.attachPlayerView(view, subtitleContainer)
    }

    override fun getCurrentPosition(): Duration {
        return if (newPlayerOn) {
            // Returns zero, not an error, while the controller is not yet connected.
            mediaController?.currentPosition?.milliseconds ?: 0.milliseconds
        } else {
            legacyPlayer.getCurrentPosition()
        }
    }

    override fun getCurrentSeconds(): Int = if (newPlayerOn) {
        // Truncates toward zero, so a position of 2.9 s reports 2.
        getCurrentPosition().inWholeSeconds.toInt()
    } else {
        legacyPlayer.getCurrentSeconds()
    }

    override fun setPlaybackSpeed(speed: SpeedVariables) {
        activePlayer.setPlaybackSpeed(speed)
    }

    override fun getPlaybackState(): PlaybackState = activePlayer.getPlaybackState()

    override fun getVideoQuality() = activePlayer.getVideoQuality()

    override fun seekTo(position: Duration) {
        if (newPlayerOn) {
            mediaController?.seekTo(position.inWholeMilliseconds)
        } else {
            legacyPlayer.seekTo(position)
        }
    }

    override fun seekToStart() = activePlayer.seekToStart()

    override fun rewind(): Duration = activePlayer.rewind()

    override fun rewindInMillis(): Long = activePlayer.rewindInMillis()

    override fun skipForward(): Boolean = activePlayer.skipForward()

    override fun isPlaying(): Boolean = activePlayer.isPlaying()

    override fun isReady() = activePlayer.isReady()

    override fun isAtEnd() = activePlayer.isAtEnd()

    override fun getAppState(): LectureMediaManager.AppState = activePlayer.getAppState()

    override fun getSpeedVariables(): SpeedVariables = activePlayer.getSpeedVariables()

    override fun getDuration(): Duration {
        return if (newPlayerOn) {
            mediaController?.duration?.milliseconds ?: 0.milliseconds
        } else {
            legacyPlayer.getDuration()
        }
    }

    override fun getBufferedPosition(): Int = activePlayer.getBufferedPosition()

    override fun pause(byUser: Boolean) {
        if (newPlayerOn) {
            // byUser is not passed on in this branch, so the controller pauses the same way
            // whoever asked.
            mediaController?.pause()
        } else {
            legacyPlayer.pause(byUser)
        }
    }

    override fun getEvents(): Flowable<ExoplayerEvent> = activePlayer.getEvents()
    override fun getCurrentLectureState(): Flowable<Lecture> = activePlayer.getCurrentLectureState()

    /**
     * With the new player on, the app state is dropped and not sent anywhere.
     */
    override fun setAppState(state: LectureMediaManager.AppState) {
        if (!newPlayerOn) {
            activePlayer.setAppState(state)
        }
    }

    override fun setAudioMode() = activePlayer.setAudioMode()

    override fun stopVideoMode() = activePlayer.stopVideoMode()

    override fun getPlayerMode(): PlayerMode {
        return activePlayer.getPlayerMode()
    }

    override fun runOnLecture(function: (Lecture) -> Unit) {
        activePlayer.runOnLecture(function)
    }

    /**
     * On the new path startPlaying is not sent, and nothing happens if the controller is still
     * null.
     */
    override fun loadLecture(lecture: Lecture, startPlaying: Boolean, startPosition: Duration) {
        if (newPlayerOn) {
            mediaController?.let {
                val bundle = Bundle()
                // The same "lecture_unique_id" key is read back by getLecture().
                bundle.putParcelable("lecture_unique_id", lecture.uniqueId)
                // A non-finite start position, such as an infinite Duration, has no millisecond
                // value, so 0 is sent instead.
                bundle.putLong(
                    "starting_position_ms",
                    if (startPosition.isFinite()) startPosition.inWholeMilliseconds else 0L
                )
                it.sendCustomCommand(
                    SessionCommand("load_lecture", bundle),
                    Bundle()
                )
            }
        } else {
            legacyPlayer.loadLecture(lecture, startPlaying, startPosition)
        }
    }

    /**
     * On the new path this blocks the calling thread on the custom command's future. It returns
     * null when the controller is null, the result has no extras, or no unique id is stored under
     * the key.
     */
    override fun getLecture(): Lecture? {
        if (newPlayerOn) {
            (mediaController?.sendCustomCommand(
                SessionCommand(
                    "get_playback",
                    Bundle()
                ),
                Bundle()
            )?.get()?.extras)?.getParcelable<LectureUniqueId>("lecture_unique_id")?.let {
                // Rebuilds a Lecture from the id alone through the translator, not from a lecture
                // the controller holds.
                return translator.fromLectureUniqueId(it)
            }
        } else {
            return legacyPlayer.getLecture()
        }
        return null
    }

    override fun getProgressEvents(): Flowable<ProgressChangeEvent> = activePlayer.getProgressEvents()

    override fun stop() {
        if (newPlayerOn) {
            mediaController?.stop()
        } else {
            legacyPlayer.stop()
        }
    }

    override fun play(byUser: Boolean) {
        if (newPlayerOn) {
            mediaController?.play()
        } else {
            legacyPlayer.play(byUser)
        }
    }

    /**
     * Callers get a different LiveData instance depending on the flag at call time, so an observer
     * attached before a flag change keeps watching the old one.
     */
    override fun getPlaybackLiveData(): LiveData<LecturePlayback?> {
        return if (newPlayerOn) {
            playbackLiveData
        } else {
            legacyPlayer.getPlaybackLiveData()
        }
    }

    override fun setVideoQuality(q: VideoQuality?) {
        activePlayer.setVideoQuality(q)
    }

    override fun selectSubtitles(locale: String?) = activePlayer.selectSubtitles(locale)

    override fun clearSubtitles() = activePlayer.clearSubtitles()

    override fun getAutoPlayNext(): Boolean = activePlayer.getAutoPlayNext()

    override fun setAutoPlayNext(enabled: Boolean) = activePlayer.setAutoPlayNext(enabled)

    // The new player counts only once its media controller is built (see mediaController).
    private val otherPlayer: LectureMediaManager?
        get() = if (newPlayerOn) legacyPlayer else newPlayer.takeIf { mediaController != null }?.get()

    override val isSeeking: Boolean
        get() = activePlayer.isSeeking

    /**
     * True only when the player not chosen by the flag reports that it is playing, and false while
     * the new player has no controller yet.
     */
    override val isOtherPlayingPlayer: Boolean
        get() = otherPlayer?.isPlaying() == true

    override fun onCompleted() = activePlayer.onCompleted()

    /**
     * Releases only the player currently chosen, and the other one is left as it is.
     */
    override fun release() = activePlayer.release()

    /**
     * Returns early when there is no other player. Otherwise it pauses only if that player is
     * playing, then always stops it.
     */
    override fun stopOtherPlayer(byUser: Boolean) {
        val other = otherPlayer ?: return
        if (other.isPlaying()) other.pause(byUser)
        other.stop()
    }

    override fun resetPlayer(lecture: Lecture?) = activePlayer.resetPlayer(lecture)

    override fun restartPlayback(forceAssetRefresh: Boolean) = activePlayer.restartPlayback(forceAssetRefresh)

    override fun setPictureInPictureMode(enabled: Boolean) = activePlayer.setPictureInPictureMode(enabled)

    override fun showOpeningNextLecture() = activePlayer.showOpeningNextLecture()

    override fun showOpeningPreviousLecture() = activePlayer.showOpeningPreviousLecture()

    override fun showPlayOverlay() = activePlayer.showPlayOverlay()

    override fun mediaSession() = activePlayer.mediaSession()
}
