package com.veltaren.eventtracking

import retrofit2.Response

/**
 * HTTP exception thrown when the status code of the response was outside of the success range.
 * This differs from `retrofit2.HttpException` in that the response body is lost.
 */
class EventTrackingHttpException(response: Response<*>) : RuntimeException("HTTP ${response.code()} ${response.message()}") {
    /**
     * Only the status code and message are kept; the response body is never read.
     */
    val code: Int = response.code()
    override val message: String = "HTTP ${response.code()} ${response.message()}"
}
