package com.veltaren.android.videonew.di

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.o
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.veltaren.android.videonew.CustomMediaSourceFactory
import dagger.internal.Factory
import javax.inject.Provider

class VideoModule_Companion_ExoPlayerProviderFactory(val contextProvider: Provider<Context>, val trackSelectorProvider: Provider<DefaultTrackSelector>, val loadControlProvider: Provider<LoadControl>, val customMediaSourceFactoryProvider: Provider<CustomMediaSourceFactory>) : Factory<ExoPlayer> {
  /**
   * Each call resolves all four providers and builds a new player from them.
   */
  override fun get(): ExoPlayer {
    val context = contextProvider.get()
    val trackSelector = trackSelectorProvider.get()
    val loadControl = loadControlProvider.get()
    val customMediaSourceFactory = customMediaSourceFactoryProvider.get()
    val builder = AudioAttributes.Builder()
    builder.c = 1
    builder.a = 1
    val audioAttributes = builder.build()
    val renderersFactory = DefaultRenderersFactory(context)
    renderersFactory.c = true
    val playerBuilder = ExoPlayer.Builder(context, renderersFactory)
    Assertions.g(!playerBuilder.v)
    // The media source factory, track selector and load control are each passed through o before
    // the builder gets them, each with its own second argument.
    playerBuilder.d = o(customMediaSourceFactory, 3)
    Assertions.g(!playerBuilder.v)
    playerBuilder.l = true
    Assertions.g(!playerBuilder.v)
    playerBuilder.e = o(trackSelector, 2)
    Assertions.g(!playerBuilder.v)
    playerBuilder.f = o(loadControl, 1)
    Assertions.g(!playerBuilder.v)
    playerBuilder.j = audioAttributes
    playerBuilder.k = true
    Assertions.g(!playerBuilder.v)
    playerBuilder.p = 15000L
    Assertions.g(!playerBuilder.v)
    playerBuilder.p = 15000L
    // All builder settings are applied before this call, and none are changed on the returned
    // player here.
    val exoPlayer = playerBuilder.a()
    return exoPlayer
  }
}
