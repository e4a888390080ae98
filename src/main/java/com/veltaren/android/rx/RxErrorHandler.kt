/*
 * Handles RxJava errors that could not be delivered. It first unwraps UndeliverableException to
 * its cause. I/O and interruption errors are only logged. NullPointerException,
 * IllegalArgumentException and IllegalStateException go to the current thread's uncaught-exception
 * handler, and anything else is logged as unexpected.
 */
package com.veltaren.android.rx

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.io.IOException
import java.net.SocketException

/**
 * Class to handle undelivered exceptions.
 */
class RxErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        var error = t
        // Unwraps so the type checks below see the real failure; a wrapper with a null cause is
        // checked as itself and reaches the final branch.
        if (error is UndeliverableException) {
            val cause = error.cause
            if (cause != null) {
                error = cause
            }
        }
        if (error is IOException || error is SocketException) {
            Timber.e(error, "Undeliverable exception")
            return
        } else if (error is InterruptedException) {
            Timber.e(error, "Undeliverable exception")
            return
        } else if (error is NullPointerException || error is IllegalArgumentException) {
            // These errors are forwarded rather than swallowed, so whatever the thread's handler
            // does with uncaught exceptions applies to them.
            Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), error)
            return
        } else if (error is IllegalStateException) {
            Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), error)
            return
        } else {
            Timber.e(error, "Unexpected exception received!")
        }
    }
}
