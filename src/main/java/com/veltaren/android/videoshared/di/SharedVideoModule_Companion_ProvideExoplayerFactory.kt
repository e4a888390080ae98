/*
 * Dagger factory for the player: each get pulls a Context, a track selector and a load control
 * from their providers and passes them to the module's player method, which builds a new player.
 */
package com.veltaren.android.videoshared.di

import android.content.Context

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import dagger.internal.Factory

import javax.inject.Provider

class SharedVideoModule_Companion_ProvideExoplayerFactory(
    private val contextProvider: Provider<Context>,
    private val trackSelectorProvider: Provider<DefaultTrackSelector>,
    private val loadControlProvider: Provider<LoadControl>
) : Factory<ExoPlayer?> {
    /**
     * loadControlProvider is read on each get, so each player built here receives whatever load
     * control that provider returns at that moment.
     */
    override fun get(): ExoPlayer? =
        SharedVideoModule.provideExoplayer(
            contextProvider.get(),
            trackSelectorProvider.get(),
            loadControlProvider.get()
        )

    companion object {
        /** The static form the generated component calls. */
        @JvmStatic
        fun provideExoplayer(context: Context, trackSelector: DefaultTrackSelector, loadControl: LoadControl): ExoPlayer =
            SharedVideoModule.provideExoplayer(context, trackSelector, loadControl)
    }
}
