package com.veltaren.android.videonew

import android.widget.LinearLayout
import androidx.media3.ui.PlayerView
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.asset.VideoQuality
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.android.videoshared.player.CurrentPlaybackProvider
import com.veltaren.android.videoshared.player.SpeedVariables
import kotlinx.coroutines.flow.SharedFlow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Unified interface for Udemy video player implementations.
 *
 * This interface defines the contract for video playback functionality,
 * providing methods for media control, lecture management, video quality
 * settings, and UI interactions.
 */
interface UdemyPlayer : CurrentPlaybackProvider {
  /** Whether the player is currently playing content. */
  fun isPlaying(): Boolean

  /** Current speed multiplier for playback. */
  val speedVariables: SpeedVariables

  /**
   * Sets up the player controls view.
   *
   * @param playerControlsView The LinearLayout containing player controls.
   */
  fun setPlayerControls(playerControlsView: LinearLayout?)

  /**
   * Prepares the media source for playback.
   *
   * @param mediaUrl The URL of the media to load.
   * @param playWhenReady Whether to start playback when ready.
   */
  fun prepareMedia(mediaUrl: String, playWhenReady: Boolean)

  /**
   * Mutes or unmutes the player audio.
   *
   * @param mute Whether to mute the audio.
   */
  fun setMuted(mute: Boolean)

  /** Current index of the lecture in the player's playlist. */
  val currentIndex: Int

  /**
   * Loads a specific lecture for playback.
   *
   * @param lecture The lecture to load.
   * @param startPositionMs The starting position in milliseconds.
   * @param playWhenReady Whether to start playback when ready.
   * @param clearMediaItems Whether to clear existing media items.
   */
  suspend fun loadLecture(
    lecture: Lecture,
    startPositionMs: Long = LectureMediaManager.AUTOPLAY,
    playWhenReady: Boolean = true,
    clearMediaItems: Boolean = false,
  )

  /**
   * Associates the player with a PlayerView for video display.
   *
   * @param playerView The PlayerView to display video content.
   */
  fun setPlayerView(playerView: PlayerView?)

  /** Current playback position in milliseconds. */
  fun getCurrentPosition(): Long

  /**
   * Sets the playback speed multiplier.
   *
   * @param speedVariables The speed multiplier to apply.
   */
  fun setPlaybackSpeed(speedVariables: SpeedVariables)

  /** Flow of playback events. */
  val playbackEvents: SharedFlow<*>

  /** Releases player resources and cleans up. */
  fun release()

  /** Current video quality setting; none lets the player pick any size. */
  var videoQuality: VideoQuality?

  /** Current application state. */
  val appState: LectureMediaManager.AppState

  /**
   * Sets whether the player should start playback when ready.
   *
   * @param playWhenReady True to start playback when ready, false otherwise.
   */
  fun setPlayWhenReady(playWhenReady: Boolean)

  /**
   * Seeks to a specific position in the current media.
   *
   * @param positionMs The position to seek to in milliseconds.
   */
  fun seekTo(positionMs: Long)

  /**
   * Casting took over: a streamed lecture is handed to [function] and stops playing here.
   *
   * @param function The callback to invoke with the current lecture.
   */
  fun onChromecastStarted(function: (Lecture) -> Unit)

  /**
   * Casting ended: the lecture with this composite identifier is loaded here again.
   *
   * @param id The composite ID of the lecture to load; none is ignored.
   */
  fun onChromecastEnded(id: LectureCompositeId?)

  /**
   * Shows subtitles in [locale], or hides them.
   *
   * @param locale The subtitle locale.
   * @param enable Whether to show subtitles.
   */
  fun enableSubtitles(locale: String?, enable: Boolean)

  /** Whether the media has been prepared for playback. */
  val isPrepared: Boolean

  /**
   * Sets whether the player should loop the current media.
   *
   * @param loop True to enable looping, false otherwise.
   */
  fun setLooping(loop: Boolean)

  /** Pauses the current playback. */
  fun pause()

  /** Stops playback and resets the player. */
  fun stop()

  /**
   * Sets whether the player should automatically play when ready.
   *
   * @param autoPlay True to enable auto-play, false otherwise.
   */
  fun setAutoPlay(autoPlay: Boolean)

  /** Whether the player is currently in fullscreen mode. */
  val isFullscreen: Boolean

  /** Total duration of the current media in milliseconds. */
  fun getDuration(): Long

  /**
   * These values are computed once, when the companion is first accessed. frameInterval divides
   * 1000 ms by the speed of the last SpeedVariables entry after truncating it with toLong, so
   * reordering that enum changes the interval. For example, a last speed of 2.0 gives 1000 / 2 =
   * 500 ms, and 2.5 truncates to 2, which also gives 500 ms.
   */
  companion object {
    /** Duration for forward/backward seek operations. */
    val seekStep: Duration = 1.seconds

    /** Duration between progress updates, calculated from the last playback speed. */
    val frameInterval: Duration = (1000L / SpeedVariables.values().last().speed.toLong()).milliseconds

    /** Duration for hiding player controls. */
    val controlsHideDelay: Duration = 15.seconds

    /** Session timeout duration. */
    val sessionTimeout: Duration = 15.seconds
  }
}
