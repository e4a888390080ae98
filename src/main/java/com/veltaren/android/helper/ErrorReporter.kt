package com.veltaren.android.helper

import com.veltaren.android.core.util.UnspecifiedException
import timber.log.Timber

/**
 * Sends errors and unexpected states to the error log.
 */
object ErrorReporter {
    @JvmStatic
    fun logException(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun reportException(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun report(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * Reports [format] filled with [args] as an error.
     */
    @JvmStatic
    fun reportMessage(format: String, vararg args: Any?) {
        Timber.e(UnspecifiedException(), format, *args)
    }

    @JvmStatic
    fun logMessage(message: String) {
        Timber.w(message)
    }

    @JvmStatic
    fun logUnexpectedState() {
        Timber.e(IllegalStateException("Unexpected state"))
    }
}
