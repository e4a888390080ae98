/*
 * Resolves a DRM license key set id for a lecture, either from a stored license or from the
 * license server. loadLicense runs the whole lookup inside runCatching, logs to Datadog on both
 * outcomes, and returns null instead of throwing. fetchKeySetId checks the DAO first. Only when it
 * finds nothing does fetchRemoteLicense build a license URL with retries, fetch the license,
 * Base64-encode the key set bytes and persist them through storeKeySetId. Timing is shared through
 * fields on the DrmLicenseLoadTracer and VideoLoadTracer objects, which are stamped before a
 * measurement and reset to -1 after it.
 */
package com.veltaren.android.videoshared.drm

import android.media.MediaDrm
import android.net.Uri
import android.os.Build
import android.util.Base64
import androidx.media3.common.C
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import com.veltaren.android.analytics.eventtracking.events.DRMLicenseLoadFailEvent
import com.veltaren.android.analytics.eventtracking.events.DRMLicenseLoadSuccessEvent
import com.veltaren.android.analytics.eventtracking.events.DrmLicenseFetchFrom
import com.veltaren.android.analytics.eventtracking.events.DrmLicenseTypeDesc
import com.veltaren.android.analytics.performance.DrmLicenseLoadTracer
import com.veltaren.android.analytics.performance.VideoLoadTracer
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.coroutine.retryingRequest
import com.veltaren.android.core.util.Clock
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.data.dao.DrmLicenseModel
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.videoshared.analytics.DrmLicenseDatadogLogger
import com.veltaren.eventtracking.EventTracker
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import timber.log.Timber

/**
 * Implements DrmLicenseLoader; all collaborators are injected, and the class keeps no state of its
 * own between calls.
 */
class DrmLicenseManager @Inject constructor(
    private val remoteLicenseFetcher: RemoteLicenseFetcher,
    private val drmLicenseModel: DrmLicenseModel,
    private val drmLicenseUrlBuilder: DrmLicenseUrlBuilder,
    private val drmLicenseDatadogLogger: DrmLicenseDatadogLogger
) : DrmLicenseLoader {

    /**
     * Returns the Base64 key set id string, or null when nothing was found or any exception was
     * thrown inside the runCatching block.
     */
    override suspend fun loadLicense(lecture: Lecture, path: Uri, type: DrmLicenseType): String? {
        // Declared outside runCatching so the failure handler can see whether a stored key set id
        // had already been found when the exception happened.
        var keySetId: String? = null
        return runCatching {
            keySetId = fetchKeySetId(lecture.courseId, type)
            // Records "true" when a stored key set id exists and "false" otherwise, before any
            // network work starts.
            DrmLicenseLoadTracer.putAttribute("cached", (keySetId != null).toString())
            // The remote fetch runs only when no stored key set id was found, so a cached hit
            // never contacts the server.
            keySetId ?: fetchRemoteLicense(lecture, path, type)
        }.onFailure { exception ->
            val failureReason = exception.message ?: "Unknown"
            // The Timber error and the analytics failure event are skipped once the coroutine is
            // no longer active. A cancelled load produces no failure event, but the Datadog log
            // below still runs.
            if (coroutineContext.isActive) {
                Timber.e(exception)
                // Labels the failure OFFLINE when a stored key set id had been read and ONLINE
                // otherwise, whatever the requested DrmLicenseType is.
                EventTracker.track(DRMLicenseLoadFailEvent(
                    errorMessage = failureReason,
                    source = DrmLicenseFetchFrom.API.value,
                    licenseType = (if (keySetId != null) DrmLicenseTypeDesc.OFFLINE else DrmLicenseTypeDesc.ONLINE).value,
                    assetId = lecture.assetId))
            }
            with(drmLicenseDatadogLogger) {
                val courseId = lecture.courseId
                val lectureId = lecture.uniqueId.lectureId
                val assetId = lecture.assetId
                val type = type.value
                val offline = NetworkStatus.isDisconnected()
                val stacktrace = exception.stackTraceToString()
                // A MediaDrm instance is opened here only to read its securityLevel property for
                // the log. If construction throws, the attribute falls back to "Unsupported".
                val isWidevineSupported = MediaDrm.isCryptoSchemeSupported(C.WIDEVINE_UUID)
                val mediaDrm = try {
                    MediaDrm(C.WIDEVINE_UUID)
                } catch (e: Exception) {
                    Timber.e(UnspecifiedException(), "Widevine is unsupported on this device")
                    null
                }
                // Uses a mutable map so the apply block can add device_supports_drm on newer SDKs;
                // the whole exception goes in the stacktrace attribute rather than as the
                // throwable.
                log("fetch failure. message: $failureReason",
                                           throwable = null, attributes = mutableMapOf<String, Any?>(
                                               "courseId" to courseId,
                                               "lectureId" to lectureId,
                                               "assetId" to assetId,
                                               "path" to path,
                                               "type" to type,
                                               "failureReason" to failureReason,
                                               "offline" to offline,
                                               "is_refactored_player" to Experiments.currentAndroidSet().useExperimentalVideoPlayer,
                                               "device_security_level" to (mediaDrm?.getPropertyString("securityLevel")
                                                        ?: "Unsupported"),
                                               "stacktrace" to stacktrace,
                                               "is_widevine_supported" to isWidevineSupported,
                                           ).apply {
                                               // Decoder DRM support is only queried on API 29 and above.
                                               if (Device.isSdkAtLeast(Build.VERSION_CODES.Q)) {
                                                   // Guards the query so a throwing framework call
                                                   // cannot interrupt the failure logging.
                                                   try {
                                                       put("device_supports_drm", FrameworkMediaDrm.isCryptoSchemeSupported(C.WIDEVINE_UUID))
                                                   } catch (exception: Exception) {
                                                       Timber.e(exception)
                                                   }
                                               }
                                           })
                // Releases the MediaDrm opened only for the securityLevel lookup once the log has
                // been written.
                mediaDrm?.release()
            }
        }.onSuccess {
            // Also runs when the result is null, for example after a missing license URL or an
            // empty fetch, so "fetch success" does not guarantee a key set id.
            with(drmLicenseDatadogLogger) {
                val courseId = lecture.courseId
                val lectureId = lecture.uniqueId.lectureId
                val assetId = lecture.assetId
                val type = type.value
                val offline = NetworkStatus.isDisconnected()
                val mediaDrm = try {
                    MediaDrm(C.WIDEVINE_UUID)
                } catch (e: Exception) {
                    Timber.e(e, "Widevine is unsupported on this device")
                    null
                }
                // Carries fewer attributes than the failure log: no failure reason, stacktrace or
                // Widevine support flags.
                logWithPriority("fetch success",
                                throwable = null, attributes = mapOf(
                                    "courseId" to courseId,
                                    "lectureId" to lectureId,
                                    "assetId" to assetId,
                                    "path" to path,
                                    "type" to type,
                                    "offline" to offline,
                                    "is_refactored_player" to Experiments.currentAndroidSet().useExperimentalVideoPlayer,
                                    "device_security_level" to (mediaDrm?.getPropertyString("securityLevel")
                                                                   ?: "Unsupported"),
                                ))
                // Releases the instance opened for the securityLevel read.
                mediaDrm?.release()
            }
        }.getOrNull()
    }

    /**
     * Tries to fetch a keySetId for an offline license or an online license if it exists.  Does not fetch a new license if none is found.
     */
    private suspend fun fetchKeySetId(courseId: Long, type: DrmLicenseType): String? {
        // Both DAO queries receive the current time from Clock.now(). A null result returns early
        // without tracking any event.
        val keySetId = when (type) {
            DrmLicenseType.DOWNLOADED -> drmLicenseModel.drmLicenseDao.getOfflineLicense(courseId, Clock.now())
            DrmLicenseType.STREAMING -> drmLicenseModel.drmLicenseDao.getOnlineLicense(courseId, Clock.now())
        } ?: return null
        // Reads the full license row only to report its expiration. A missing row or expiration is
        // reported as 0.
        val licenseStatus = drmLicenseModel.drmLicenseDao.getLicense(courseId)

        // A disk hit is tracked as loaded from DISK, with the expiration matching the requested
        // type.
        EventTracker.track(DRMLicenseLoadSuccessEvent(
            retrievedFrom = DrmLicenseFetchFrom.DISK.value,
            licenseType = (if (type == DrmLicenseType.STREAMING) DrmLicenseTypeDesc.ONLINE else DrmLicenseTypeDesc.OFFLINE).value,
            expirationTimestamp = if (type == DrmLicenseType.STREAMING) licenseStatus?.onlineLicenseExpiration ?: 0
            else licenseStatus?.offlineLicenseExpiration ?: 0,
            assetId = courseId))
        return keySetId
    }

    /**
     * Returns the newly stored key set id, or null when the URL, the fetch result or its response
     * bytes are missing.
     */
    private suspend fun fetchRemoteLicense(lecture: Lecture, path: Uri, type: DrmLicenseType): String? {
        // IO errors, direct or as the cause, and retryable HTTP codes are retried, at most 2 more
        // times starting at a 1000 ms delay. Other exceptions are not retried.
        val licenseUrl = retryingRequest(times = 2) {
            // The overrideNPEK flag is passed as false on this path.
            drmLicenseUrlBuilder.buildLicenseUrl(lecture, type, overrideNPEK = false)
        }
        // A null URL ends the load with a null result and no success event.
        licenseUrl ?: return null
        // The fetcher yields the key set bytes paired with the expiration in seconds; a null pair
        // returns null.
        val (response, expirationTimeInSeconds) = remoteLicenseFetcher.fetchLicense(licenseUrl,
                                                                             path,
                                                                             type) ?: return null

        // Both tracers are stamped only after the fetch returns, so receiving_license_duration
        // covers encoding and storing. For example, a stamp of 1000 and a reading of 1250 gives
        // 250 ms.
        DrmLicenseLoadTracer.requestTime = System.currentTimeMillis()
        VideoLoadTracer.endTime = System.currentTimeMillis()
        // The success event is tracked before checking whether response bytes exist, and it is
        // always labelled ONLINE from the API.
        EventTracker.track(DRMLicenseLoadSuccessEvent(
            retrievedFrom = DrmLicenseFetchFrom.API.value,
            licenseType = DrmLicenseTypeDesc.ONLINE.value,
            expirationTimestamp = expirationTimeInSeconds,
            assetId = lecture.assetId))
        // The same Base64.DEFAULT string is both persisted and returned. Null bytes skip storage
        // and yield null.
        val keySetId = response?.let { keySetIdBytes ->
            Base64.encodeToString(keySetIdBytes, Base64.DEFAULT).also { keySetId ->
                storeKeySetId(lecture.courseId,
                              keySetId,
                              expirationTimeInSeconds,
                              type)
            }
        }
        // Resets requestTime to -1 after computing the metric.
        DrmLicenseLoadTracer.run {
            putMetric("receiving_license_duration", System.currentTimeMillis() - requestTime)
            requestTime = -1L
        }
        // Resets endTime to -1 after computing the metric.
        VideoLoadTracer.run {
            putMetric("receiving_license_duration", System.currentTimeMillis() - endTime)
            endTime = -1L
        }
        return keySetId
    }

    /**
     * Saves the key set id under the course with its expiration, choosing the online or offline
     * slot from the type, and times the save.
     */
    private suspend fun storeKeySetId(courseId: Long,
        keySetId: String,
        expirationTimeInSeconds: Long,
        type: DrmLicenseType,) {
        // Stamped before the save so persisting_license_duration covers only the database write.
        DrmLicenseLoadTracer.loadedTime = System.currentTimeMillis()
        when (type) {
            DrmLicenseType.STREAMING -> drmLicenseModel.saveOnlineLicense(courseId,
                                                                          expirationTimeInSeconds,
                                                                          keySetId)
            DrmLicenseType.DOWNLOADED -> drmLicenseModel.saveOfflineLicense(courseId,
                                                                         expirationTimeInSeconds,
                                                                         keySetId)
        }
        // Resets loadedTime to -1 once the metric is recorded.
        DrmLicenseLoadTracer.run {
            putMetric("persisting_license_duration", System.currentTimeMillis() - loadedTime)
            loadedTime = -1L
        }
    }
}
