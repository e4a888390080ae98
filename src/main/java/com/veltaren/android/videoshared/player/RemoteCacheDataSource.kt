/*
 * Chooses one of two sources on each open: local paths go directly to the upstream source, and
 * other URIs go through the CacheDataSource. read, getUri and close act on whichever source the
 * last open picked.
 */
package com.veltaren.android.videoshared.player

import android.net.Uri
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import androidx.media3.datasource.cache.CacheDataSource

class RemoteCacheDataSource(private val cacheDataSource: CacheDataSource, private val upstreamDataSource: DataSource) : DataSource {

    /**
     * Starts as the cache source, so calls made before the first open reach the cache. close does
     * not reset it.
     */
    private var currentSource: DataSource = cacheDataSource
    override fun addTransferListener(transferListener: TransferListener) {
        cacheDataSource.addTransferListener(transferListener)
    }

    override fun open(dataSpec: DataSpec): Long {
        val uri = dataSpec.uri
        val scheme = uri.scheme
        // Local files are read directly; anything else goes through the cache
        currentSource =
            if (scheme == null || "file".equals(scheme, ignoreCase = true))
                upstreamDataSource
            else
                cacheDataSource
        return currentSource.open(dataSpec)
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        return currentSource.read(buffer, offset, length)
    }

    override fun getUri(): Uri? {
        return currentSource.uri
    }

    override fun close() {
        currentSource.close()
    }
}
