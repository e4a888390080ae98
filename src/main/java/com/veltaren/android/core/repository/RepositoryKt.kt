package com.veltaren.android.core.repository

import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.core.util.HttpCodes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import timber.log.Timber

fun <T> repositoryFlow(
    logging: RepositoryFlowLogging? = null,
    name: String = "",
    block: suspend () -> T?,
): Flow<Resource<T>> =
    flow {
        // Every run emits Loading(true), then exactly one Success or error, then Loading(false),
        // in that order.
        emit(Resource.Loading(tag = name, isLoading = true))
        val result = runCatching {
            withContext(Dispatchers.IO) {
                // retry connection-in-use errors with a growing delay
                retryWithBackoff(currentRetry = 0, totalRetries = 3) {
                    block()
                }
            }
        }
        if (result.isSuccess) {
            logging?.onSuccess()
            emit(Resource.Success(data = result.getOrNull(), tag = name))
        } else {
            // Never null here, because the result is a failure.
            val error = result.exceptionOrNull()!!
            Timber.e(error)
            logging?.onError(error)
            when (error) {
                is UdemyHttpException -> emit(
                    Resource.HttpError(
                        tag = name,
                        errorMessage = error.message ?: "",
                        exception = error
                    )
                )

                else -> emit(
                    Resource.NonHttpError(
                        tag = name,
                        nonHttpErrorMessage = error.message ?: "",
                        exception = error
                    )
                )
            }
        }

        // Sent after both success and failure, so collectors always see loading end.
        emit(Resource.Loading(tag = name, isLoading = false))
    }

fun <T> pollingWithDelay(
    delayTimeMillis: Long,
    timeOutDuration: Long,
    name: String = "",
    block: suspend () -> T,
): Flow<Resource<T>> = channelFlow {
    while (true) {
        // stop polling silently once the channel no longer accepts values
        if (isClosedForSend) return@channelFlow
        send(Resource.Loading(tag = name, isLoading = true))
        val result = runCatching {
            // The delay comes before every call, including the first one.
            delay(delayTimeMillis)
            // The timeout covers only the block, not the delay before it. On expiry the error is
            // not a UdemyHttpException, so it is sent as a NonHttpError.
            withTimeout(timeOutDuration) {
                withContext(Dispatchers.IO) {
                    block()
                }
            }
        }
        if (result.isSuccess) {
            send(Resource.Success(data = result.getOrNull(), tag = name))
        } else {
            val error = result.exceptionOrNull()!!
            Timber.e(error)
            when (error) {
                is UdemyHttpException -> send(
                    Resource.HttpError(
                        tag = name,
                        errorMessage = error.message ?: "",
                        exception = error
                    )
                )

                else -> send(
                    Resource.NonHttpError(
                        tag = name,
                        nonHttpErrorMessage = error.message ?: "",
                        exception = error
                    )
                )
            }
            // Any failure ends the loop, so polling stops after the first error.
            break
        }
    }

    // Reached only after a failure, since the closed-channel check returns without sending this.
    send(Resource.Loading(tag = name, isLoading = false))
    close()
}


/**
 * Runs [block], retrying it while it fails with a [UdemyHttpException] whose code lies in
 * [HttpCodes.CONNECTION_IN_USE_ERROR] and fewer than [totalRetries] retries have been made.
 * Each attempt is preceded by a delay of [currentRetry] seconds, capped at 5 seconds.
 *
 * @param currentRetry the number of retries made so far
 * @param totalRetries the total number of retries allotted before exception is given up on
 * @param block A suspend function to be retried
 * */
suspend fun <T> retryWithBackoff(
    currentRetry: Int = 0,
    totalRetries: Int = 3,
    block: suspend () -> T
): T {
    // Attempt n waits n seconds first. With the default 3 retries the waits are 0, 1, 2 and 3
    // seconds, 6 seconds over up to 4 attempts. The 5-second cap only applies past 5 retries.
    delay((currentRetry * 1000L).coerceAtMost(5000L))
    return try {
        block()
    } catch (e: Exception) {
        when (e) {
            // retry connection-in-use errors until the retries run out
            is UdemyHttpException -> {
                if (e.code in HttpCodes.CONNECTION_IN_USE_ERROR && currentRetry < totalRetries) {
                    retryWithBackoff(
                        currentRetry = currentRetry + 1,
                        totalRetries = totalRetries,
                        block = block,
                    )
                } else {
                    throw e
                }
            }

            // otherwise just throw exception
            else -> throw e
        }
    }
}

/**
 * Returns the result of [ifConditionFlow] if [conditionPredicate] holds for the receiver, otherwise the receiver itself.
 */
suspend inline fun <T> T.switchIf(
    crossinline ifConditionFlow: suspend () -> T,
    crossinline conditionPredicate: suspend (T) -> Boolean,
): T =
    if (conditionPredicate(this)) {
        // The receiver is not passed to block; only predicate sees it.
        ifConditionFlow()
    } else {
        this
    }
