/*
 * Logs any uncaught exception from coroutines that carry this handler through Timber at error
 * level, instead of passing it on.
 */
package com.veltaren.android.downloads

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class DownloadManagerCoordinatorExceptionHandler : AbstractCoroutineContextElement(
    CoroutineExceptionHandler.Key
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
    }
}
