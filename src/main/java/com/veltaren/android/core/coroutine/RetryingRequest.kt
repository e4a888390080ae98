package com.veltaren.android.core.coroutine

import com.veltaren.android.core.exceptions.UdemyHttpException
import java.io.IOException
import kotlin.math.pow
import kotlinx.coroutines.delay

/**
 * Runs [block], sending it again after a network failure or a retryable HTTP status, at most
 * [times] more times, waiting 1000 ms and then twice as long before each new attempt. Any other
 * error, or the last failure, is thrown.
 */
suspend fun <T> retryingRequest(times: Int = 2, block: suspend () -> T): T {
    var attempt = 0
    while (true) {
        try {
            return block()
        } catch (e: Exception) {
            val retryable = e is IOException || e.cause is IOException ||
                (e is UdemyHttpException && e.code in retryableStatusCodes)
            if (!retryable || attempt >= times) throw e
            delay(1000L * 2.0.pow(attempt++).toLong())
        }
    }
}

suspend fun <T> withRetry(block: suspend () -> T): T = retryingRequest(block = block)
