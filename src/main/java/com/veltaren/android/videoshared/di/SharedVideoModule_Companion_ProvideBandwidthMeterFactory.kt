/*
 * Dagger factory whose get passes the provided Context to the module's bandwidth meter method and
 * returns the meter it builds.
 */
package com.veltaren.android.videoshared.di

import android.content.Context

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

import dagger.internal.Factory

import javax.inject.Provider

class SharedVideoModule_Companion_ProvideBandwidthMeterFactory(
    private val contextProvider: Provider<Context>
) : Factory<DefaultBandwidthMeter?> {
    override fun get(): DefaultBandwidthMeter? = SharedVideoModule.provideBandwidthMeter(contextProvider.get())
}
