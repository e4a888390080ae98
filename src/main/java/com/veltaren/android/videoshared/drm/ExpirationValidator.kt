/*
 * Checks the token in a built DRM license URL. The auth_token query value is parsed as a JWT. A
 * token that is expired or fails to parse is logged locally and reported through
 * DrmLicenseTokenDatadogLogger with the course, lecture, license type and URL. Every other outcome
 * is reported as a valid token.
 */
package com.veltaren.android.videoshared.drm

import android.util.Base64
import com.auth0.android.jwt.JWT
import com.veltaren.android.core.util.Clock
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.videoshared.analytics.DrmLicenseTokenDatadogLogger
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ExpirationValidator @Inject constructor(
  private val logger: DrmLicenseTokenDatadogLogger,
) {

  fun validate(result: Map<String, String>, courseId: Long, lectureId: Long, licenseType: String, licenseUrl: String) {
    val licenseToken = result["auth_token"]
    // Set only by the expired and unparseable branches; it alone decides whether the valid-token
    // log is sent.
    var isError = false
    if (licenseToken == null) {
      Timber.e(UnspecifiedException(), "DRM Auth Token was null")
    } else {
      try {
        val jwt = JWT(licenseToken)
        val expiresAt = jwt.expiresAt
        if (expiresAt == null) {
          val logMessage =
            "JWT token missing expiry time ${String(Base64.decode(licenseToken, Base64.DEFAULT))}"
          Timber.e(UnspecifiedException(), logMessage)
        } else if (jwt.isExpired(0)) {
          // Both times are truncated to whole seconds; for example, now 5,500 ms and expiry 3,000
          // ms are logged as 5 > 3.
          val currentTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(Clock.now())
          val expiryTimeSeconds = expiresAt.time.let { TimeUnit.MILLISECONDS.toSeconds(it) }
          isError = true
          val logMessage = "Received an expired DRM JWT from the server: $currentTimeSeconds > $expiryTimeSeconds"
          Timber.e(UnspecifiedException(), logMessage)
          logger.logInvalidToken(
            message = logMessage,
            token = licenseToken,
            licenseUrl = licenseUrl,
            courseId = courseId,
            lectureId = lectureId,
            licenseType = licenseType,
            currentTime = currentTimeSeconds,
            expirationTime = expiryTimeSeconds,
          )
        }
      } catch (e: Exception) {
        val logMessage =
          "Received an invalid JWT token from the server ${String(Base64.decode(licenseToken, Base64.DEFAULT))}"
        isError = true
        Timber.e(UnspecifiedException(), logMessage)
        logger.logInvalidToken(
          message = logMessage,
          token = licenseToken,
          licenseUrl = licenseUrl,
          courseId = courseId,
          lectureId = lectureId,
          licenseType = licenseType,
          currentTime = -1,
          expirationTime = -1,
        )
      }
    }
    // also reached when the token is missing or carries no expiry time
    if (!isError) {
      logger.logWithPriority(
        "DRM token valid",
        null,
        mapOf("licenseUrl" to licenseUrl),
      )
    }
  }
}
