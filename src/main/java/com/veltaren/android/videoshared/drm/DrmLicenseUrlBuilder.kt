/*
 * Builds the license-server URL for a lecture. It fetches a fresh media license token, appends the
 * configured DRM server path to a base host, and adds the Widevine, license-type and token query
 * parameters. It then passes the finished URL's parameters to ExpirationValidator and records how
 * long the whole step took; defaultLicenseUrl gives the same endpoint without parameters.
 */
package com.veltaren.android.videoshared.drm

import android.net.Uri
import com.veltaren.android.analytics.performance.DrmLicenseLoadTracer
import com.veltaren.android.data.api.EndpointSource
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.videoshared.api.VideoApiClient
import javax.inject.Inject

class DrmLicenseUrlBuilder @Inject constructor(
  private val apiClient: VideoApiClient,
  private val endpointSource: EndpointSource,
  private val expirationValidator: ExpirationValidator,
) {

  /**
   * @param overrideNPEK Builds the URL on the fixed web host instead of the endpoint source's base URL.
   */
  fun buildLicenseUrl(
    lecture: Lecture,
    type: DrmLicenseType,
    overrideNPEK: Boolean,
  ): String? {
    // Starting the shared tracer clock here means the metric below covers the token request, the
    // URL building and the validation.
    DrmLicenseLoadTracer.startTime = System.currentTimeMillis()

    val mediaLicenseToken = try {
      apiClient.fetchLecture(
        lecture.courseId,
        lecture.id,
        Math.random(), // differs on every call
      ).mediaLicenseToken
    } catch (e: Exception) {
      // A failed lecture fetch and a null token both make the method return null, so callers must
      // treat null as "no license URL".
      null
    } ?: return null

    val base = if (overrideNPEK) Uri.parse("https://www.courses.example/") else Uri.parse(endpointSource.baseUrl())

    return Uri.withAppendedPath(base, Variables.currentAssignments.drmServerUrl)
      .buildUpon()
      .appendQueryParameter("drm_type", "widevine")
      .appendQueryParameter("lic_type", type.queryValue())
      .appendQueryParameter("auth_token", mediaLicenseToken)
      .build()
      .apply {
        // Each name maps to its single value, so the !! holds for the three parameters appended
        // above.
        expirationValidator.validate(
          queryParameterNames.associateWith { getQueryParameter(it)!! },
          lecture.courseId,
          lecture.id,
          type.queryValue(),
          toString(),
        )
        val tracer = DrmLicenseLoadTracer
        tracer.putMetric(
          "fetching_media_license_token_duration",
          System.currentTimeMillis() - DrmLicenseLoadTracer.startTime,
        )
        // Setting it to -1 marks the timer as idle until the next build starts it.
        DrmLicenseLoadTracer.startTime = -1
      }.toString()
  }

  /** The license server's endpoint on the configured base URL, without a token. */
  fun defaultLicenseUrl(): String =
    Uri.withAppendedPath(Uri.parse(endpointSource.baseUrl()), Variables.currentAssignments.drmServerUrl).toString()

  companion object {
    const val DEFAULT_FLAGS = 0
  }
}
