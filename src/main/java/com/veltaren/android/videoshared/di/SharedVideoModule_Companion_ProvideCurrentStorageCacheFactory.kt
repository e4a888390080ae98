/*
 * Dagger factory for the storage cache in use: get reads the SD flag and the cache pair from their
 * providers and lets the module choose between the SD and internal caches.
 */
package com.veltaren.android.videoshared.di

import androidx.media3.datasource.cache.SimpleCache

import com.veltaren.android.videoshared.di.SharedVideoModule.Companion.VideoStorageCaches

import dagger.internal.Factory

import javax.inject.Provider

class SharedVideoModule_Companion_ProvideCurrentStorageCacheFactory(
    private val useSdCacheProvider: Provider<Boolean>,
    private val cachesProvider: Provider<VideoStorageCaches>
) : Factory<SimpleCache?> {
    /**
     * The type is nullable here, but the module method always returns a cache, falling back to the
     * internal one.
     */
    override fun get(): SimpleCache? =
        SharedVideoModule.provideCurrentStorageCache(useSdCacheProvider.get(), cachesProvider.get())

    companion object {
        /** The static form the generated component calls. */
        @JvmStatic
        fun provideCurrentStorageCache(useSdCache: Boolean, caches: VideoStorageCaches): SimpleCache =
            SharedVideoModule.provideCurrentStorageCache(useSdCache, caches)
    }
}
