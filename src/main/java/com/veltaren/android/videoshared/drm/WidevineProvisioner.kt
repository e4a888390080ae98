package com.veltaren.android.videoshared.drm

import android.content.Context
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.drm.ExoMediaDrm.ProvisionRequest
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import com.veltaren.android.videoshared.analytics.DrmProvisionDataLogger
import java.util.UUID
import javax.inject.Inject

/**
 * Sends a device provisioning request to the provisioning server the request names.
 */
class WidevineProvisioner @Inject constructor(
    context: Context,
    private val dataLogger: DrmProvisionDataLogger,
    private val dataSourceFactory: OkHttpDataSource.Factory
) {
    fun provision(uuid: UUID, request: ProvisionRequest): ByteArray =
        HttpMediaDrmCallback(null, dataSourceFactory).executeProvisionRequest(uuid, request).also {
            dataLogger.logProvisionSuccess(request.defaultUrl, null)
        }
}
