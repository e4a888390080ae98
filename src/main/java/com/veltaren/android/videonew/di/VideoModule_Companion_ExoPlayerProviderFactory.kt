/*
 * Supplies an ExoPlayer for injection by resolving a context, track selector, load control and
 * custom media source factory, then passing them to VideoModule.exoPlayerProvider.
 */
package com.veltaren.android.videonew.di

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.veltaren.android.videonew.CustomMediaSourceFactory
import dagger.internal.Factory
import javax.inject.Provider

class VideoModule_Companion_ExoPlayerProviderFactory(val contextProvider: Provider<Context>, val trackSelectorProvider: Provider<DefaultTrackSelector>, val loadControlProvider: Provider<LoadControl>, val customMediaSourceFactoryProvider: Provider<CustomMediaSourceFactory>) : Factory<ExoPlayer> {
  /**
   * All four providers are resolved on every call, so whether callers share one player depends on
   * VideoModule and on how those providers are scoped.
   */
  override fun get(): ExoPlayer =
    VideoModule.exoPlayerProvider(contextProvider.get(), trackSelectorProvider.get(), loadControlProvider.get(), customMediaSourceFactoryProvider.get())

  /**
   * Lets a caller that already holds the four dependencies build the player without wrapping them
   * in providers.
   */
  companion object {
    /** The static form the generated component calls. */
    @JvmStatic
    fun exoPlayerProvider(
      context: Context,
      trackSelector: DefaultTrackSelector,
      loadControl: LoadControl,
      customMediaSourceFactory: CustomMediaSourceFactory
    ): ExoPlayer = VideoModule.exoPlayerProvider(context, trackSelector, loadControl, customMediaSourceFactory)
  }
}
