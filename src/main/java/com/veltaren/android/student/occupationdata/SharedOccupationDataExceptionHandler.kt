/*
 * Logs uncaught exceptions from coroutines that carry it in their context through Timber.e,
 * instead of passing them to the thread's uncaught-exception handler.
 */
package com.veltaren.android.student.occupationdata

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * Handler for exceptions that are thrown in a coroutine
 */
class SharedOccupationDataExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
    }
}
