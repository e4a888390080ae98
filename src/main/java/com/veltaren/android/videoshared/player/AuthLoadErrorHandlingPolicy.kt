/*
 * Applies Media3's default retry rules to load errors, except HTTP auth failures, which stop
 * retrying at once.
 */
package com.veltaren.android.videoshared.player

import androidx.media3.common.C
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

class AuthLoadErrorHandlingPolicy : DefaultLoadErrorHandlingPolicy() {

  override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
    val exception = loadErrorInfo.exception
    // On 401 or 403, do not retry. This is an auth error
    return if (exception is HttpDataSource.InvalidResponseCodeException &&
      authErrorCodes.contains(exception.responseCode)
    ) {
      // Returning C.TIME_UNSET from this method tells the loader the error is final rather than
      // scheduling another attempt.
      C.TIME_UNSET
    } else super.getRetryDelayMsFor(loadErrorInfo)
  }

  companion object {
    /**
     * Only these exact codes match. A 404 or 500 still goes to the default retry rules.
     */
    private val authErrorCodes = intArrayOf(401, 403)
  }
}
