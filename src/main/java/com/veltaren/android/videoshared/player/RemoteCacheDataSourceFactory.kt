/*
 * Builds a RemoteCacheDataSource on each call. One new upstream source serves both as the
 * CacheDataSource's network side and as the direct reader for local URIs.
 */
package com.veltaren.android.videoshared.player

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource

class RemoteCacheDataSourceFactory(private val cache: Cache, private val upstreamFactory: DataSource.Factory) : DataSource.Factory {
    private val fileDataSourceFactory = FileDataSource.Factory()
    /**
     * Cache writes are split into fragments of at most 5L * 1024 * 1024 = 5,242,880 bytes, and
     * every source built here shares this sink factory and cache.
     */
    private val cacheDataSinkFactory = CacheDataSink.Factory().setCache(cache).setFragmentSize(5L * 1024 * 1024)

    override fun createDataSource(): DataSource {
        // The same upstream instance feeds cache misses and local reads, and RemoteCacheDataSource
        // opens only one of the two per open. Flags 0 and a null listener keep the
        // CacheDataSource's defaults.
        val upstreamDataSource = upstreamFactory.createDataSource()
        return RemoteCacheDataSource(
                CacheDataSource(
                        cache,
                        upstreamDataSource,
                        fileDataSourceFactory.createDataSource(),
                        cacheDataSinkFactory.createDataSink(), 0, null),
                upstreamDataSource)
    }
}
