package com.veltaren.android.data.extensions

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Runs [block] to completion, blocking the calling thread. A call from the main thread is
 * reported as a [MainThreadDBException] (logged, not thrown) before the block runs.
 */
fun <T> runBlockingWithUiThreadException(block: suspend CoroutineScope.() -> T): T {
    if (Looper.getMainLooper() == Looper.myLooper()) {
        Timber.e(MainThreadDBException())
    }
    return runBlocking(block = block)
}
