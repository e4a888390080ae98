/*
 * Obtains offline DRM license keys for a DASH stream. Provisioning goes to WidevineProvisioner and
 * key requests go over HTTP to the given license URL. These run inside a DefaultDrmSessionManager
 * and an OfflineLicenseHelper, which download keys for the DRM-bearing format of the manifest's
 * first period. The license's remaining duration is then capped per license type and turned into
 * an absolute expiry time.
 */
package com.veltaren.android.videoshared.drm

import javax.inject.Inject

import android.net.Uri
import androidx.media3.common.util.Assertions
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.dash.DashUtil
import androidx.media3.exoplayer.dash.manifest.DashManifestParser
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.drm.MediaDrmCallback
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.ParsingLoadable
import com.veltaren.android.core.util.Clock
import timber.log.Timber
import java.util.UUID

class ExoplayerRemoteLicenseFetcher @Inject constructor(
  private val okHttpDataSourceFactory: OkHttpDataSource.Factory,
  private val loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
  private val widevineProvisioner: WidevineProvisioner,
) : RemoteLicenseFetcher {
  /**
   * Downloads the offline license keys for the DASH stream at [videoPath] from [licenseUrl] and returns them
   * with their expiry time in epoch milliseconds, or 0 when no keys were obtained.
   */
  override fun fetchLicense(
    licenseUrl: String?,
    videoPath: Uri,
    type: DrmLicenseType,
  ): Pair<ByteArray?, Long> {
    val mediaDrmCallback: MediaDrmCallback = object : MediaDrmCallback {
      override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest): ByteArray {
        return widevineProvisioner.provision(uuid, request)
      }

      override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray {
        // With false, a URL carried in the key request itself takes precedence, and licenseUrl is
        // used only when the request has none.
        return HttpMediaDrmCallback(licenseUrl, false, okHttpDataSourceFactory).executeKeyRequest(uuid, request)
      }
    }
    val drmSessionManager = DefaultDrmSessionManager.Builder()
      .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
      .build(mediaDrmCallback)
    val helper = OfflineLicenseHelper(drmSessionManager, DrmSessionEventListener.EventDispatcher())

    val dataSource = okHttpDataSourceFactory.createDataSource()
    // There is no catch, so manifest or license errors reach the caller after the finally block
    // has cleaned up.
    return try {
      val manifestLoadTask = ParsingLoadable(
        dataSource,
        videoPath,
        4,
        DashManifestParser(),
      )
      manifestLoadTask.load()
      val manifest = manifestLoadTask.result!!
      // Only the first period is examined; a null format gives null keys and an expiry of 0.
      val format = DashUtil.loadFormatWithDrmInitData(dataSource, manifest.getPeriod(0))

      val keys = format?.let {
        synchronized(helper) {
          Assertions.checkArgument(format.drmInitData != null)
          helper.downloadLicense(format)
        }
      }

      val expiryTimeMs = keys?.let {
        val secondsUntilExpiration = helper.getLicenseDurationRemainingSec(it).first
        val requestedExpirationSeconds = when (type) {
          DrmLicenseType.STREAMING -> 86_900L
          DrmLicenseType.DOWNLOADED -> 30 * 24 * 60 * 60L
        }

        // Example: a STREAMING license reporting 100,000 s remaining exceeds the 86,900 s cap, so
        // an error is logged and the expiry becomes now + 86,900,000 ms. With 50,000 s remaining,
        // the expiry is now + 50,000,000 ms. DOWNLOADED licenses are capped at 2,592,000 s.
        if (secondsUntilExpiration > requestedExpirationSeconds) {
          val e = IllegalStateException("Expiration date exceeds max time : $secondsUntilExpiration for type: $type")
          Timber.e(e)
          Clock.now() + requestedExpirationSeconds * 1000
        } else {
          Clock.now() + secondsUntilExpiration * 1000
        }
      } ?: 0L

      Pair(keys, expiryTimeMs)
    } finally {
      // Runs on success and failure alike; a close error is only logged, so it cannot replace the
      // result or the original exception.
      helper.release()
      try {
        dataSource.close()
      } catch (e: Exception) {
        Timber.e(e)
      }
    }
  }

  companion object
}
