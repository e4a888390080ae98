/*
 * Error callback that logs any Throwable it receives through Timber.
 */
package com.veltaren.android.activity.clp

import timber.log.Timber

object ClpInitEventsErrorLogger : (Throwable) -> Unit by { Timber.e(it) }
