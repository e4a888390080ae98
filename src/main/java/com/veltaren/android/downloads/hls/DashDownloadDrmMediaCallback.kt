/*
 * Answers DRM key and provisioning requests for the DASH download of one lecture. Key requests go
 * through one HttpMediaDrmCallback that has a fixed default license URL. Before each request, a
 * DOWNLOADED-type URL is asked from the url builder, and when one comes back it replaces the
 * request's URL while the request data is kept. Provisioning is handed to WidevineProvisioner.
 */
package com.veltaren.android.downloads.hls

import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.drm.MediaDrmCallback
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.videoshared.drm.DrmLicenseType
import com.veltaren.android.videoshared.drm.DrmLicenseUrlBuilder
import com.veltaren.android.videoshared.drm.WidevineProvisioner
import java.util.UUID

class DashDownloadDrmMediaCallback (
    private val lecture: Lecture,
    private val drmLicenseUrlBuilder: DrmLicenseUrlBuilder,
    httpDataSourceFactory: OkHttpDataSource.Factory,
    private val widevineProvisioner: WidevineProvisioner
) : MediaDrmCallback {

    companion object {
        private const val PROD_DEFAULT_DRM_LICENSE_SERVER_URL =
            "https://license.example/media-license-server/validate-auth-token"
    }

    /**
     * With forceDefaultLicenseUrl set to false, a non-empty URL inside a KeyRequest takes
     * priority, and the constant is used only when the request carries none.
     */
    private val httpMediaDrmCallback = HttpMediaDrmCallback(
        PROD_DEFAULT_DRM_LICENSE_SERVER_URL,
        false,
        httpDataSourceFactory
    )

    override fun executeKeyRequest(
        uuid: UUID,
        request: ExoMediaDrm.KeyRequest
    ): ByteArray {
        val drmLicenseUrl = drmLicenseUrlBuilder.buildLicenseUrl(
            lecture,
            DrmLicenseType.DOWNLOADED,
            false
        )
        // If the builder returns null, the original request is sent unchanged.
        return drmLicenseUrl?.let { httpMediaDrmCallback.executeKeyRequest(uuid, ExoMediaDrm.KeyRequest(request.data, it)) }
               ?: httpMediaDrmCallback.executeKeyRequest(uuid, request)
    }

    override fun executeProvisionRequest(
        uuid: UUID,
        request: ExoMediaDrm.ProvisionRequest
    ): ByteArray {
        return widevineProvisioner.provision(uuid, request)
    }
}
