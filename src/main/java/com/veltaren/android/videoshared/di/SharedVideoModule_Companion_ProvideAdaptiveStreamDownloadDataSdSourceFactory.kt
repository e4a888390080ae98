/*
 * Dagger factory that, on each get, pulls a Context and VideoStorageCaches from their providers
 * and hands them to the module's SD data source method, so it yields null whenever there is no SD
 * cache.
 */
package com.veltaren.android.videoshared.di

import android.content.Context

import androidx.media3.datasource.cache.CacheDataSource

import com.veltaren.android.videoshared.di.SharedVideoModule.Companion.VideoStorageCaches

import dagger.internal.Factory

import javax.inject.Provider

class SharedVideoModule_Companion_ProvideAdaptiveStreamDownloadDataSdSourceFactory(
    private val contextProvider: Provider<Context>,
    private val cachesProvider: Provider<VideoStorageCaches>
) : Factory<CacheDataSource.Factory?> {
    override fun get(): CacheDataSource.Factory? {
        return SharedVideoModule.provideAdaptiveStreamDownloadDataSdSource(
            contextProvider.get(),
            cachesProvider.get()
        )
    }
}
