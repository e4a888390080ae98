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
import com.instabug.chat.annotation.h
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
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.pow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class VideoPlayerDelegator(
    private val context: Context,
    private val legacyPlayer: LectureMediaManager,
    private val newPlayer: dagger.Lazy<LectureMediaManager>,
    private val translator: VideoObjectTranslator
) : LectureMediaManager {

    private val playbackLiveData = MutableLiveData<LecturePlayback>()
    /**
     * Set on the main executor once the async build finishes. Until then, every new-player branch
     * below is a no-op or returns zero or null.
     */
    private var mediaController: MediaController? = null

    /**
     * Re-read on every access, so switching the experiment flag mid-session sends later calls to
     * the other player.
     */
    val activePlayer: LectureMediaManager
        get() = if (h.q(Experiments.NEW_VIDEO_PLAYER)) {
            newPlayer.get()
        } else {
            legacyPlayer
        }

    fun initMediaController() {
        // Runs detached from any lifecycle, so the backoff delays never block the caller.
        @OptIn(DelicateCoroutinesApi::class)
        GlobalScope.launch {
            try {
                // Up to 6 retries with exponential backoff; the last failure is logged.
                val maxRetries = 6
                var attempt = 0
                // Only exceptions thrown while creating the token or starting the build are
                // retried. Once buildAsync returns, the loop exits and a later failure of the
                // future is not retried.
                while (true) {
                    try {
                        val sessionToken = SessionToken(
                            context,
                            ComponentName(context, UdemyPlayerService::class.java)
                        )
                        val mediaControllerFuture =
                            MediaController.Builder(context, sessionToken).buildAsync()
                        mediaControllerFuture.addListener(
                            {
                                mediaController = mediaControllerFuture.get()
                            },
                            ContextCompat.getMainExecutor(context)
                        )
                        return@launch
                    } catch (e: Exception) {
                        // The attempt counter starts at 0, so this is the seventh failure. The
                        // outer catch logs it.
                        if (attempt == maxRetries) {
                            throw e
                        }
                        // The waits before retries are 1, 2, 4, 8, 16 and 32 seconds, or about 63
                        // seconds in all.
                        delay(1000L * 2.0.pow(attempt).toLong())
                        attempt++
                    }
                }
            } catch (error: Exception) {
                Timber.b(error)
            }
        }
    }

    override fun isActive() = activePlayer.isActive()

    override fun lecturePlayback() = activePlayer.lecturePlayback()

    override fun updateLectureId(lectureId: String) {
        activePlayer.updateLectureId(lectureId)
    }

    override fun updateLectureCompositeId(lectureCompositeId: LectureCompositeId) {
        activePlayer.updateLectureCompositeId(lectureCompositeId)
    }

    override fun attachPlayerView(playerView: PlayerView, cuePointPlaceholder: LinearLayout?) {
        activePlayer.attachPlayerView(playerView, cuePointPlaceholder)
    }

    override fun currentPosition(): Duration {
        return if (h.q(Experiments.NEW_VIDEO_PLAYER)) {
            // With no connected controller, the position is zero.
            mediaController?.q()?.milliseconds ?: 0.milliseconds
        } else {
            legacyPlayer.currentPosition()
        }
    }

    override fun refreshedPosition(): Duration = if (h.q(Experiments.NEW_VIDEO_PLAYER)) {
        mediaController?.u1()
        currentPosition()
    } else {
        legacyPlayer.refreshedPosition()
    }

    override fun setSpeedVariables(speedVariables: SpeedVariables) {
        activePlayer.setSpeedVariables(speedVariables)
    }

    override fun playbackState(): PlaybackState = activePlayer.playbackState()

    override fun refreshedPositionMillis(): Long = if (h.q(Experiments.NEW_VIDEO_PLAYER)) {
        mediaController?.u1()
        currentPosition().inWholeMilliseconds
    } else {
        legacyPlayer.refreshedPositionMillis()
    }

    override fun release() {
        activePlayer.release()
    }

    override fun videoQuality() = activePlayer.videoQuality()

    override fun seekTo(time: Duration) {
        if (h.q(Experiments.NEW_VIDEO_PLAYER)) {
            mediaController?.g(time.inWholeMilliseconds)
        } else {
            legacyPlayer.seekTo(time)
        }
    }

    override fun isPlaying(): Boolean = activePlayer.isPlaying()

    override fun appState(): LectureMediaManager.AppState = activePlayer.appState()

    /**
     * Returns whatever isPlaying() reports right after the toggle request.
     */
    override fun togglePlayback() = if (h.q(Experiments.NEW_VIDEO_PLAYER)) {
        mediaController?.p()
        isPlaying()
    } else {
        legacyPlayer.togglePlayback()
    }

    override fun isPrepared() = activePlayer.isPrepared()

    override fun speedVariables(): SpeedVariables = activePlayer.speedVariables()

    override fun durationMillis(): Int {
        return if (h.q(Experiments.NEW_VIDEO_PLAYER)) {
            // The Long is narrowed with toInt, so values above Int.MAX_VALUE wrap.
            mediaController?.k()?.milliseconds?.inWholeMilliseconds?.toInt() ?: 0
        } else {
            legacyPlayer.durationMillis()
        }
    }

    override fun pausePlayback(fromUser: Boolean) {
        if (h.q(Experiments.NEW_VIDEO_PLAYER)) {
            mediaController?.d()
        } else {
            legacyPlayer.pausePlayback(fromUser)
        }
    }

    override fun exoplayerEvents(): Flowable<ExoplayerEvent> = activePlayer.exoplayerEvents()

    override fun reset() {
        activePlayer.reset()
    }

    override fun setAppState(appState: LectureMediaManager.AppState) {
        // With the new player active, the app state is ignored.
        if (!h.q(Experiments.NEW_VIDEO_PLAYER)) {
            activePlayer.setAppState(appState)
        }
    }

    override fun playerMode(): PlayerMode {
        return activePlayer.playerMode()
    }

    override fun setLectureListener(isAutoPlayOn: (Lecture) -> Unit) {
        activePlayer.setLectureListener(isAutoPlayOn)
    }

    override fun loadLecture(currentLecture: Lecture, autoPlay: Boolean, startTime: Long) {
        if (h.q(Experiments.NEW_VIDEO_PLAYER)) {
            // With no controller yet, the load request is dropped.
            mediaController?.let {
                val bundle = Bundle()
                // The same "lecture_unique_id" key is read back by currentLecture().
                bundle.putParcelable("lecture_unique_id", currentLecture.uniqueId)
                bundle.putLong(
                    "starting_position_ms",
                    LectureMediaManager.DEFAULT_START_POSITION.inWholeMilliseconds
                )
                it.sendCustomCommand(
                    SessionCommand("load_lecture", bundle),
                    Bundle()
                )
            }
        } else {
            legacyPlayer.loadLecture(currentLecture, autoPlay, startTime)
        }
    }

    override fun currentLecture(): Lecture? {
        if (h.q(Experiments.NEW_VIDEO_PLAYER)) {
            (mediaController?.sendCustomCommand(
                SessionCommand(
                    "current_lecture_unique_id",
                    Bundle()
                ),
                Bundle()
            )?.get()?.extras)?.getParcelable<LectureUniqueId>("lecture_unique_id")?.let {
                return translator.fetchLecture(it)
            }
        } else {
            return legacyPlayer.currentLecture()
        }
        // Reached when there is no controller or the reply has no lecture id.
        return null
    }

    override fun progressChangeEvents(): Flowable<ProgressChangeEvent> = activePlayer.progressChangeEvents()

    override fun clear() {
        activePlayer.clear()
    }

    override fun stop() {
        if (h.q(Experiments.NEW_VIDEO_PLAYER)) {
            mediaController?.stop()
        } else {
            legacyPlayer.stop()
        }
    }

    override fun refresh() {
        activePlayer.refresh()
    }

    override fun setCuePointsHidden(toHideCuepoints: Boolean) {
        activePlayer.setCuePointsHidden(toHideCuepoints)
    }

    override fun resumePlayback(autoPlaySaved: Boolean) {
        if (h.q(Experiments.NEW_VIDEO_PLAYER)) {
            mediaController?.i()
        } else {
            legacyPlayer.resumePlayback(autoPlaySaved)
        }
    }

    override fun lecturePlaybackLiveData(): LiveData<LecturePlayback> {
        return if (h.q(Experiments.NEW_VIDEO_PLAYER)) {
            playbackLiveData
        } else {
            legacyPlayer.lecturePlaybackLiveData()
        }
    }

    override fun savedPosition() = activePlayer.savedPosition()

    override fun durationSeconds(): Int {
        return if (h.q(Experiments.NEW_VIDEO_PLAYER)) {
            // inWholeSeconds truncates, so 90,500 ms becomes 90 seconds.
            mediaController?.k()?.milliseconds?.inWholeSeconds?.toInt() ?: 0
        } else {
            legacyPlayer.durationSeconds()
        }
    }

    override fun setVideoQuality(videoQuality: VideoQuality) {
        activePlayer.setVideoQuality(videoQuality)
    }

    override fun isBuffering(): Boolean {
        return activePlayer.isBuffering()
    }
}
