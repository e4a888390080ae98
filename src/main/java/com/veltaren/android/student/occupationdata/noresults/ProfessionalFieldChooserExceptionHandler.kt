/*
 * Logs any uncaught exception from the chooser view model's coroutines to Timber, and the
 * Exceptions caught inside fetchPage never reach it.
 */
package com.veltaren.android.student.occupationdata.noresults

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

object ProfessionalFieldChooserExceptionHandler : CoroutineExceptionHandler {

    override val key = CoroutineExceptionHandler.Key

    override fun handleException(context: CoroutineContext, exception: Throwable) = Timber.e(exception)
}
