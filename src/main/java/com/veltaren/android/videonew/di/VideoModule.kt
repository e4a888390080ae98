package com.veltaren.android.videonew.di

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.video.internal.InternalLectureMediaManager
import com.veltaren.android.video.internal.player.UdemyExoplayer
import com.veltaren.android.videonew.CustomMediaSourceFactory
import com.veltaren.android.videonew.LectureMediaManagerFacadeImpl
import com.veltaren.android.videonew.SeekToLectureHandler
import com.veltaren.android.videonew.UdemyForwardingPlayer
import com.veltaren.android.videonew.UdemyPlayerService
import com.veltaren.android.videonew.VideoPlayerDelegator
import com.veltaren.android.videonew.analytics.VideoAnalyticsEventHandler
import com.veltaren.android.videonew.creator.MediaFactory
import com.veltaren.android.videoshared.CurrentPositionProvider
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.android.videoshared.analytics.MuxAnalytics
import com.veltaren.android.videoshared.subtitles.Subtitles
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import javax.inject.Named
import javax.inject.Singleton

/**
 * The app's LectureMediaManager is the delegator, which hands each call to the legacy player or,
 * by experiment, to the new one. The new player's ExoPlayer is named apart from the legacy one.
 */
@Module
abstract class VideoModule {

    @Binds
    abstract fun lectureMediaManager(delegator: VideoPlayerDelegator): LectureMediaManager

    @Binds
    @Named("legacyPlayer")
    abstract fun legacyPlayer(manager: InternalLectureMediaManager): LectureMediaManager

    /** Subtitles follow the legacy player's position, or the new player's by experiment. */
    @Binds
    @Named("legacyPlayer")
    abstract fun legacyPositionProvider(player: UdemyExoplayer): CurrentPositionProvider

    @ContributesAndroidInjector
    abstract fun service(): UdemyPlayerService

    @Module
    companion object {

        @Provides
        @Named("newPlayer")
        fun newPlayer(player: UdemyForwardingPlayer, analyticsEventHandler: VideoAnalyticsEventHandler): LectureMediaManager =
            LectureMediaManagerFacadeImpl(player, analyticsEventHandler)

        @Provides
        @Named("newPlayer")
        fun exoPlayerProvider(
            context: Context,
            trackSelector: DefaultTrackSelector,
            loadControl: LoadControl,
            customMediaSourceFactory: CustomMediaSourceFactory
        ): ExoPlayer {
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                .setUsage(C.USAGE_MEDIA)
                .build()
            return ExoPlayer.Builder(context, DefaultRenderersFactory(context).setEnableDecoderFallback(true))
                .setMediaSourceFactory(customMediaSourceFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .setAudioAttributes(audioAttributes, true)
                .setHandleAudioBecomingNoisy(true)
                .setSeekBackIncrementMs(15000L)
                .setSeekForwardIncrementMs(15000L)
                .build()
        }

        /** One wrapper serves both the player service's session and the new player's facade. */
        @Provides
        @Singleton
        internal fun forwardingPlayerProvider(
            context: Context,
            @Named("newPlayer") player: ExoPlayer,
            preferences: SecurePreferences,
            mediaFactory: MediaFactory,
            progressListener: LectureMediaManager.ProgressListener,
            muxAnalytics: MuxAnalytics,
            lectureModel: LectureModel,
            subtitles: Subtitles,
            seekToLectureHandler: SeekToLectureHandler,
            networkStatus: NetworkStatus
        ): UdemyForwardingPlayer =
            UdemyForwardingPlayer(context, player, preferences, mediaFactory, progressListener, lectureModel, subtitles, seekToLectureHandler, networkStatus)
                .also { player.addAnalyticsListener(it) }

        @Provides
        @Named("newPlayer")
        fun newPositionProvider(player: UdemyForwardingPlayer): CurrentPositionProvider = object : CurrentPositionProvider {
            override val currentPosition: Int
                get() = player.getCurrentPositionInt()
        }

        @Provides
        fun networkStatus(): NetworkStatus = NetworkStatus
    }
}
