/*
 * Creates and caches a media3 DownloadManager that shares the injected cache and database and uses
 * an HTTP data-source factory carrying the app's user agent. Each call to getDownloadManager
 * copies the current bearer token into the factory's default request headers. The cached manager
 * is reused only while a token exists; without a token, a new manager is built and replaces the
 * cached one. Downloads run one at a time.
 */
package com.veltaren.android.downloads.hls

import android.content.Context
import androidx.media3.database.ExoDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.scheduler.Requirements
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.user.auth.BearerTokenSource
import com.veltaren.android.util.NetworkUtils
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max

@Singleton
class ExoplayerDownloadManagerProvider @Inject constructor(
    private val context: Context,
    private val downloadCache: SimpleCache,
    val securePreferences: SecurePreferences,
    private val databaseProvider: ExoDatabaseProvider,
    private val bearerTokenSource: BearerTokenSource
) {

    /**
     * Holds the most recently built manager and is overwritten whenever a new one is built.
     */
    private var downloadManager: DownloadManager? = null
    /**
     * The pool has one thread fewer than the processor count, with a minimum of one: 8 processors
     * give 7 threads and 1 processor gives 1.
     */
    private val downloadExecutor =
        Executors.newFixedThreadPool(max(Runtime.getRuntime().availableProcessors() - 1, 1))
    private val httpDataSourceFactory: DefaultHttpDataSource.Factory

    init {
        val userAgent = NetworkUtils.getUserAgent(context)
        val factory = DefaultHttpDataSource.Factory()
        factory.setUserAgent(userAgent)
        httpDataSourceFactory = factory
    }

    fun getDownloadManager(): DownloadManager {
        // Reuse the existing manager while a bearer token is available, refreshing its headers
        if (downloadManager != null && bearerTokenSource.bearerToken != null) {
            applyBearerTokenHeaders()
            return downloadManager!!
        }
        // A newly built manager also gets the token headers when a token exists, for example on
        // the first call.
        if (bearerTokenSource.bearerToken != null) {
            applyBearerTokenHeaders()
        }

        return DownloadManager(
            context,
            databaseProvider,
            downloadCache,
            httpDataSourceFactory,
            downloadExecutor
        ).apply {
            // Only one download runs at a time, even though the pool may have more threads.
            maxParallelDownloads = 1

            // The Wi-Fi-only preference defaults to true, which requires an unmetered network;
            // when it is false, any connection is enough.
            val requirements = securePreferences.getBoolean("download_on_wifi_only", true).takeIf { it }?.let {
                Requirements(Requirements.NETWORK_UNMETERED)
            } ?: Requirements(Requirements.NETWORK)

            setRequirements(requirements)

            downloadManager = this
        }
    }

    private fun applyBearerTokenHeaders() {
        val headersMapWithBearerToken = mutableMapOf<String, String>()
        headersMapWithBearerToken["X-Udemy-Bearer-Token"] = bearerTokenSource.bearerToken!!
        headersMapWithBearerToken["Authorization"] = "Bearer " + bearerTokenSource.bearerToken

        // Each call replaces the whole default header map, so a new token overwrites the old
        // headers.
        httpDataSourceFactory.setDefaultRequestProperties(headersMapWithBearerToken)
    }
}
