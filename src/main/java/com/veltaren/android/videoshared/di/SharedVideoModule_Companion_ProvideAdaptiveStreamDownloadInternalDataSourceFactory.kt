/*
 * Dagger factory for the internal-cache data source. Each get reads the context, the cache pair
 * and the nullable SD factory from their providers and delegates to the module method. The SD
 * factory provider must be allowed to yield null, because that null is what selects the direct
 * network upstream.
 */
package com.veltaren.android.videoshared.di

import android.content.Context

import androidx.media3.datasource.cache.CacheDataSource

import com.veltaren.android.videoshared.di.SharedVideoModule.Companion.VideoStorageCaches

import dagger.internal.Factory

import javax.inject.Provider

class SharedVideoModule_Companion_ProvideAdaptiveStreamDownloadInternalDataSourceFactory(
    private val contextProvider: Provider<Context>,
    private val cachesProvider: Provider<VideoStorageCaches>,
    private val sdDataSourceFactoryProvider: Provider<CacheDataSource.Factory?>
) : Factory<CacheDataSource.Factory> {
    override fun get(): CacheDataSource.Factory =
        SharedVideoModule.provideAdaptiveStreamDownloadInternalDataSource(
            contextProvider.get(),
            cachesProvider.get(),
            sdDataSourceFactoryProvider.get()
        )

    /**
     * Lets callers that already hold all three dependencies build the factory without going
     * through provider objects.
     */
    companion object {
        /** The static form the generated component calls. */
        @JvmStatic
        fun provideAdaptiveStreamDownloadInternalDataSource(
            context: Context,
            caches: VideoStorageCaches,
            sdDataSourceFactory: CacheDataSource.Factory?
        ): CacheDataSource.Factory =
            SharedVideoModule.provideAdaptiveStreamDownloadInternalDataSource(context, caches, sdDataSourceFactory)
    }
}
