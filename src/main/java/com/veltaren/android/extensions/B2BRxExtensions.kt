package com.veltaren.android.extensions

import com.veltaren.android.commonui.util.NetworkState
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.exceptions.UdemyHttpException
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit

fun <T: Any> Maybe<T>.retryWithBackoff(): Maybe<T> {
    val maxRetries = 3
    val initialDelay = 2000L

    // Each error is paired with its attempt number. Only IOExceptions and HTTP 5xx errors within
    // the first three attempts are retried, each after a fixed 2-second delay.
    return toFlowable().retryWhen { errors ->
        errors.zipWith(0..maxRetries) { error: Throwable, retryCount: Int ->
            if (retryCount < maxRetries && (error is IOException || error is UdemyHttpException && error.code >= 500)) {
                Pair(error, retryCount)
            } else {
                // -100 marks an error that must not be retried
                Pair(error, -100)
            }
        }.flatMap { (error, retryCount) ->
            if (retryCount != -100 && NetworkStatus.currentState() >= NetworkState.CONNECTING) {
                Flowable.timer(initialDelay, TimeUnit.MILLISECONDS, Schedulers.computation())
            } else {
                // Re-emitting the error stops retrying and passes it downstream.
                Flowable.error<Long>(error)
            }
        }
    }.singleElement()
}
