package com.veltaren.android.core.util

import timber.log.Timber

/**
 * Logs [throwable] as an error.
 */
fun loge(throwable: Throwable) {
    Timber.e(throwable)
}

/**
 * Logs the receiver as an error.
 */
@JvmName("logeThrowable")
fun Throwable.loge() {
    loge(this)
}
