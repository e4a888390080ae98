/*
 * Builds an error handler for a Flowable of errors that numbers each error with an attempt index
 * from 0 to maxRetries, and either waits or ends the stream with that error. IOExceptions, and
 * EventTrackingHttpExceptions whose code passes shouldRetry, get a timer on the computation
 * scheduler. Any other error, or reaching index maxRetries, re-emits the error.
 */
package com.veltaren.eventtracking

import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * Exponential back-off retry function. Retries the request maxRetries times.
 */
fun <T, R> exponentialBackoff(
    maxRetries: Int,
    shouldRetry: (Int) -> Boolean,
    initialDelay: Int
): Function<Flowable<Throwable>, Flowable<*>> = Function { flowable: Flowable<Throwable> ->
    flowable
        .zipWith(0..maxRetries) { throwable: Throwable, integer: Int ->
            if (integer < maxRetries
                && (throwable is IOException || throwable is EventTrackingHttpException && shouldRetry(throwable.code))) {
                // With initialDelay 500 and index 2, flatMap starts a timer of 500 * 2^2 = 2000
                // ms.
                Pair(throwable, integer)
            } else {
                // -100 marks an error that must not be retried
                Pair(throwable, -100)
            }
        }
        .flatMap { pair: Pair<Throwable, Int> ->
            when (val number = pair.second) {
                -100 -> Flowable.error(pair.first)
                else -> Flowable.timer(
                    initialDelay * 2.0.pow(number).toLong(), TimeUnit.MILLISECONDS, Schedulers.computation()
                )
            }
        }
}
