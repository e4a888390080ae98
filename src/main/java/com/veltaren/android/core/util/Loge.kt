package com.veltaren.android.core.util

import timber.log.Timber

/**
 * Logs the receiver as an error.
 */
fun Throwable.loge() {
    Timber.e(this)
}
