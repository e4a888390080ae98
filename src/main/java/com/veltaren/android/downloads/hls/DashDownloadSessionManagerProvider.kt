/*
 * Builds a DRM session manager for DASH downloads and returns null for any other download type. It
 * first loads a DOWNLOADED license for the lecture and video URI. The response is Base64-decoded
 * and set as the offline key set of a DefaultDrmSessionManager whose callback is a
 * DashDownloadDrmMediaCallback. When no license comes back, it logs an error and throws
 * DownloadFailedException.
 */
package com.veltaren.android.downloads.hls

import android.net.Uri
import android.util.Base64
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.data.model.AdaptiveDownloadType
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.downloads.downloader.DownloadFailedException
import com.veltaren.android.videoshared.drm.DrmLicenseLoader
import com.veltaren.android.videoshared.drm.DrmLicenseType
import com.veltaren.android.videoshared.drm.DrmLicenseUrlBuilder
import com.veltaren.android.videoshared.drm.WidevineProvisioner
import javax.inject.Inject
import timber.log.Timber

class DashDownloadSessionManagerProvider @Inject constructor(
    private val drmMediaCallbackDataSourceFactory: OkHttpDataSource.Factory,
    private val drmLicenseUrlBuilder: DrmLicenseUrlBuilder,
    private val drmLicenseLoader: DrmLicenseLoader,
    private val loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    private val widevineProvisioner: WidevineProvisioner
) {

    suspend fun provideSessionManager(
        lecture: Lecture,
        videoUri: Uri,
        downloadType: AdaptiveDownloadType
    ): DrmSessionManager? {

        // Non-DASH types get null rather than an error, and no license is loaded for them.
        if (downloadType != AdaptiveDownloadType.DASH) {
            return null
        }

        val licenseResponse = drmLicenseLoader.loadLicense(
            lecture,
            videoUri,
            DrmLicenseType.DOWNLOADED
        )
        val callback = licenseResponse?.let {
            // The cast requires the loader's response to be a String; any other type throws
            // ClassCastException.
            val decoded = Base64.decode(it as String, Base64.DEFAULT)
            // Clear samples may play before keys are available, and the injected policy handles
            // load errors. In MODE_PLAYBACK the decoded bytes serve as the stored key set id,
            // which sessions restore instead of fetching a new license.
            DefaultDrmSessionManager.Builder()
                .setMultiSession(true)
                .setPlayClearSamplesWithoutKeys(true)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .build(DashDownloadDrmMediaCallback(
                    lecture,
                    drmLicenseUrlBuilder,
                    drmMediaCallbackDataSourceFactory,
                    widevineProvisioner
                ))
                .apply { setMode(DefaultDrmSessionManager.MODE_PLAYBACK, decoded) }
        }

        // `also` writes the log line before the exception leaves this method.
        return callback ?: throw DownloadFailedException().also {
            Timber.e(UnspecifiedException(), "Unable to fetch the DRM license for DASH download")
        }
    }
}
