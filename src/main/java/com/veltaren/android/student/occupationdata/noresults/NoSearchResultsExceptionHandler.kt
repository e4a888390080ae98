/*
 * Logs any uncaught exception that reaches it from the search view model's coroutines to Timber
 * and does no other recovery.
 */
package com.veltaren.android.student.occupationdata.noresults

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

object NoSearchResultsExceptionHandler : CoroutineExceptionHandler {

    override val key = CoroutineExceptionHandler.Key

    override fun handleException(context: CoroutineContext, exception: Throwable) = Timber.e(exception)
}
