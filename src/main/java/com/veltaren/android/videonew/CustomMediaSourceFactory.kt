/*
 * Builds media3 media sources for lecture items by inferring each item's content type from its URI
 * and MIME type. DASH and HLS go through a shared path that prefers a downloaded copy of the
 * lecture's asset, while progressive files go straight to a progressive factory. For DASH, that
 * path first builds a DRM session manager from a base64 license key in the item's metadata extras
 * and installs it on the injected DASH factory. The load error policy and DRM handling are fixed
 * inside this class, so the matching setter overrides only log an error and return this.
 */
package com.veltaren.android.videonew

import com.veltaren.android.videoshared.di.AdaptiveStreamDownloadInternalDataSourceFactory
import javax.inject.Inject

import android.util.Base64
import androidx.media3.common.C.CONTENT_TYPE_DASH as DASH
import androidx.media3.common.C.CONTENT_TYPE_HLS as HLS
import androidx.media3.common.C.CONTENT_TYPE_OTHER as MP4
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.CmcdConfiguration
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.extractor.ExtractorsFactory
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.videoshared.drm.AuthTokenHttpDrmMediaCallback
import com.veltaren.android.videoshared.player.AdaptiveStreamDownloadSource
import kotlin.LazyThreadSafetyMode.NONE
import timber.log.Timber

class CustomMediaSourceFactory @Inject constructor(
    private val hlsFactory: DataSource.Factory,
    private val dashStreamingFactory: DashMediaSource.Factory,
    private val mp4DataSourceFactory: DataSource.Factory,
    private val adaptiveStreamDownloadSource: AdaptiveStreamDownloadSource,
    @AdaptiveStreamDownloadInternalDataSourceFactory private val adaptiveStreamDownloadDataSource: CacheDataSource.Factory,
    private val extractorsFactory: ExtractorsFactory,
    private val loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    private val authTokenHttpDrmMediaCallback: AuthTokenHttpDrmMediaCallback
) : MediaSource.Factory {

    /**
     * Built on the first HLS item. lazy(NONE) takes no lock, so first access must come from one
     * thread. Chunkless preparation lets preparation rely on the playlist instead of loading media
     * chunks where possible.
     */
    private val hlsMediaSourceFactory: HlsMediaSource.Factory by lazy(NONE) {
        HlsMediaSource.Factory(hlsFactory).apply {
            setCmcdConfigurationFactory(CmcdConfiguration.Factory.DEFAULT)
            setAllowChunklessPreparation(true)
            setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
        }
    }

    /**
     * Any item whose type is inferred as CONTENT_TYPE_OTHER (aliased MP4) is parsed here with the
     * injected extractors.
     */
    private val mp4MediaSourceFactory: ProgressiveMediaSource.Factory by lazy(NONE) {
        ProgressiveMediaSource.Factory(mp4DataSourceFactory, extractorsFactory)
            .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
    }

    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        val localConfig = mediaItem.localConfiguration
        val uri = localConfig?.uri
        // A null localConfiguration and a null uri both throw the same IllegalArgumentException. A
        // non-null MIME type is passed along with the URI to infer the type.
        val sourceType = localConfig?.let {
            uri?.let {
                Util.inferContentTypeForUriAndMimeType(it, localConfig.mimeType)
            }
                ?: throw IllegalArgumentException("media item with null uri provided to createMediaSource")
        } ?: throw IllegalArgumentException("media item with null uri provided to createMediaSource")
        // Example: a .m3u8 URI yields HLS and a .mp4 yields CONTENT_TYPE_OTHER, which goes to the
        // progressive factory. Smooth Streaming or RTSP types reach else and throw.
        return when (sourceType) {
            DASH -> createSourceForType(mediaItem, DASH, dashStreamingFactory)
            HLS -> createSourceForType(mediaItem, HLS, hlsMediaSourceFactory)
            // MP4 bypasses createSourceForType, so no download or DRM lookup happens and its
            // extras need no asset_id or composite_id.
            MP4 -> mp4MediaSourceFactory.createMediaSource(mediaItem)
            else -> throw IllegalArgumentException("MediaItem must be one of type DASH, HLS or MP4")
        }
    }

    override fun getSupportedTypes(): IntArray = intArrayOf(DASH, HLS, MP4)

    /**
     * A DRM manager is chosen per item inside createSourceForType, so a provider passed in here is
     * not used. The call is logged with a new exception for its stack trace, and this is returned
     * unchanged.
     */
    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource.Factory {
        Timber.e(
            UnspecifiedException(),
            "drmSessionManagerProvider already set up internally - no need to call this"
        )
        return this
    }

    /**
     * The injected policy stays in force on every factory this class builds. A policy passed here
     * is only logged and dropped.
     */
    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): MediaSource.Factory {
        Timber.e(
            UnspecifiedException(),
            "loadErrorHandlingPolicy already set through dependency injection - no need to call this"
        )
        return this
    }

    /**
     * Resolves a DASH or HLS item: it builds DRM for DASH, then returns a source over the
     * downloaded copy when one exists for the lecture and asset, otherwise the source from
     * upstreamFactory.
     */
    private fun createSourceForType(
        mediaItem: MediaItem,
        sourceType: Int,
        upstreamFactory: MediaSource.Factory
    ): MediaSource {
        var mediaSource: MediaSource? = null

        val mediaMetaData = mediaItem.mediaMetadata

        // Only DASH items get a DRM manager; HLS items get null here.
        val drmManager: DefaultDrmSessionManager? = if (sourceType == DASH) {
            val licenseKey = mediaMetaData.extras?.getString("license_key")
            // license_key holds base64 text, and its decoded bytes are given to setMode below as
            // the key set id.
            val licenseKeyByteArray = Base64.decode(licenseKey, Base64.DEFAULT)
            // Several DRM sessions may be open at once, and clear samples can play before keys
            // arrive.
            DefaultDrmSessionManager.Builder()
                .setMultiSession(true)
                .setPlayClearSamplesWithoutKeys(true)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .build(authTokenHttpDrmMediaCallback)
                .apply {
                    setMode(0, licenseKeyByteArray)
                }
                .also { defaultDrmSessionManager ->

                    dashStreamingFactory.apply {
                        setCmcdConfigurationFactory(CmcdConfiguration.Factory.DEFAULT)
                        setDrmSessionManagerProvider { defaultDrmSessionManager }
                    }
                }
        } else null

        // getLong returns -1 when asset_id is missing, so this throws only when the extras bundle
        // itself is null. A missing id goes on to the download lookup as -1.
        val bundle = mediaMetaData.extras
        val assetId = bundle?.getLong("asset_id", -1)
            ?: throw IllegalArgumentException("Invalid asset id")
        // getParcelable yields null when composite_id is absent, which throws.
        val compositeId =
            bundle?.getParcelable<LectureCompositeId>("composite_id")
                ?: throw IllegalArgumentException("Invalid composite id")

        // Prefer the offline copy when the asset has been downloaded
        adaptiveStreamDownloadSource.getDownloadForLecture(compositeId, assetId)?.let { download ->
            mediaSource = DefaultMediaSourceFactory(
                adaptiveStreamDownloadDataSource,
                ExtractorsFactory.EMPTY
            ).apply {
                // A downloaded DASH lecture reuses the DRM manager built above. The download's own
                // request, not the item, supplies the URI.
                drmManager?.let {
                    setDrmSessionManagerProvider { _ -> it }
                }
            }.createMediaSource(download.request.toMediaItem())
        }

        // No matching download was found, so the item is streamed through the type's own factory.
        if (mediaSource == null) {
            mediaSource = upstreamFactory.createMediaSource(mediaItem)
        }

        // Non-null here, because either the download branch or the fallback above assigned it.
        return mediaSource!!
    }

    companion object {
        private const val defaultSourceType = DASH
    }
}
