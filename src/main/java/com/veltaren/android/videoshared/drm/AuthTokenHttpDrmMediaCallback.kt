/*
 * Answers DRM key requests by posting them over HTTP to a license URL built for the lecture now
 * playing, and hands provisioning to a separate provisioner. For a key request, it first takes the
 * current playback from the new or the legacy player provider, depending on an experiment check.
 * It then picks a downloaded or streaming license type and rebuilds the request with that URL.
 * When no playback or no URL is found, it logs an error and sends the request to the default URL
 * fixed at construction.
 */
package com.veltaren.android.videoshared.drm

import javax.inject.Named
import javax.inject.Inject

import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.drm.ExoMediaDrm.KeyRequest
import androidx.media3.exoplayer.drm.ExoMediaDrm.ProvisionRequest
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.drm.MediaDrmCallback
import androidx.media3.exoplayer.drm.MediaDrmCallbackException

import com.instabug.chat.annotation.SharedHelpers
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.videoshared.PlaybackDownloadType
import com.veltaren.android.videoshared.player.CurrentPlaybackProvider
import com.veltaren.android.videoshared.player.MediaErrorProcessor

import dagger.Lazy

import java.util.UUID

import timber.log.Timber

class AuthTokenHttpDrmMediaCallback @Inject constructor(
    factory: OkHttpDataSource.Factory,
    private val drmLicenseUrlBuilder: DrmLicenseUrlBuilder,
    @Named("legacyPlayer") private val legacyCurrentPlaybackProvider: Lazy<CurrentPlaybackProvider>,
    @Named("newPlayer") private val newCurrentPlaybackProvider: Lazy<CurrentPlaybackProvider>,
    private val widevineProvisioner: WidevineProvisioner,
    private val mediaErrorProcessor: MediaErrorProcessor
) : MediaDrmCallback {
    /**
     * Built once from the builder's default URL; every key request below goes through this one
     * callback.
     */
    private val drmCallback = HttpMediaDrmCallback(
        drmLicenseUrlBuilder.defaultLicenseUrl(),
        false,
        factory
    )

    @Throws(MediaDrmCallbackException::class)
    override fun executeKeyRequest(uuid: UUID, request: KeyRequest): ByteArray {
        // Both providers are Lazy, so only the one this check picks is resolved here.
        val currentPlayback = if (SharedHelpers.usesExperimentalVideoPlayer(Experiments.Companion)) {
            newCurrentPlaybackProvider.get().getCurrentPlayback()
        } else {
            legacyCurrentPlaybackProvider.get().getCurrentPlayback()
        }

        val drmCallback = drmCallback
        if (currentPlayback != null) {
            val type = when {
                // Only DASH playback counts as downloaded; any other download type, including
                // none, gets a streaming license.
                currentPlayback.downloadType == PlaybackDownloadType.DASH -> DrmLicenseType.DOWNLOADED
                else -> DrmLicenseType.STREAMING
            }
            // A null URL skips to the fallback path below.
            val licenseUrl = drmLicenseUrlBuilder.buildLicenseUrl(currentPlayback.lecture, type, overrideNPEK = false)
            if (licenseUrl != null) {
                // Keeps request.data and swaps in licenseUrl, which wins over the default because
                // forcing is off.
                val modifiedRequest = KeyRequest(request.data, licenseUrl)
                return try {
                    drmCallback.executeKeyRequest(uuid, modifiedRequest)
                } catch (t: InvalidResponseCodeException) {
                    mediaErrorProcessor.logLicenseFetchError(licenseUrl, currentPlayback.lecture?.courseId, currentPlayback.lecture?.id)
                    throw t
                }
            }
        }

        Timber.e(UnspecifiedException(), "Can not fetch drm license url")
        // Without a license url the request goes to the default auth token endpoint
        return drmCallback.executeKeyRequest(uuid, request)
    }

    @Throws(MediaDrmCallbackException::class)
    override fun executeProvisionRequest(uuid: UUID, request: ProvisionRequest): ByteArray {
        // Provisioning ignores the current playback and is handed whole to the provisioner.
        return widevineProvisioner.provision(uuid, request)
    }

    companion object
}
