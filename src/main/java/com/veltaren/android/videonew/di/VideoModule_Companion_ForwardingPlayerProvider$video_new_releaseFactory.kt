/*
 * Builds the forwarding player that wraps the injected ExoPlayer, resolving each dependency from
 * its provider on every get call. After construction, the forwarding player is registered as an
 * analytics listener on the same ExoPlayer it wraps, so that player's analytics events reach it.
 * The listener is added by this factory, not by the constructor, so code that builds the
 * forwarding player some other way must register it separately.
 */
package com.veltaren.android.videonew.di

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.videonew.SeekToLectureHandler
import com.veltaren.android.videonew.UdemyForwardingPlayer
import com.veltaren.android.videonew.creator.MediaFactory
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.android.videoshared.analytics.MuxAnalytics
import com.veltaren.android.videoshared.subtitles.Subtitles
import dagger.internal.Factory
import javax.inject.Provider

class `VideoModule_Companion_ForwardingPlayerProvider$video_new_releaseFactory`(
  val contextProvider: Provider<Context>,
  val playerProvider: Provider<ExoPlayer>,
  val preferencesProvider: Provider<SecurePreferences>,
  val mediaFactoryProvider: Provider<MediaFactory>,
  val progressListenerProvider: Provider<LectureMediaManager.ProgressListener>,
  val muxAnalyticsProvider: Provider<MuxAnalytics>,
  val lectureModelProvider: Provider<LectureModel>,
  val subtitlesProvider: Provider<Subtitles>,
  val seekToLectureHandlerProvider: Provider<SeekToLectureHandler>,
  val networkStatusProvider: Provider<NetworkStatus>
) : Factory<UdemyForwardingPlayer> {
  /**
   * Each call makes a new forwarding player and adds one more listener to the resolved ExoPlayer.
   * If that player is shared, repeated calls leave several listeners attached.
   */
  override fun get(): UdemyForwardingPlayer {
    val context = contextProvider.get()
    val player = playerProvider.get()
    val preferences = preferencesProvider.get()
    val mediaFactory = mediaFactoryProvider.get()
    val progressListener = progressListenerProvider.get()
    val muxAnalytics = muxAnalyticsProvider.get()
    val lectureModel = lectureModelProvider.get()
    val subtitles = subtitlesProvider.get()
    val seekToLectureHandler = seekToLectureHandlerProvider.get()
    val networkStatus = networkStatusProvider.get()
    // The arguments are passed by position, so their order must match the constructor's parameter
    // order.
    val forwardingPlayer = UdemyForwardingPlayer(context, player, preferences, mediaFactory, progressListener, lectureModel, subtitles, seekToLectureHandler, networkStatus)
    // The listener is attached to the same player instance that was passed into the constructor.
    // Without this step, the forwarding player receives none of that player's analytics callbacks.
    player.addAnalyticsListener(forwardingPlayer)
    return forwardingPlayer
  }
}
