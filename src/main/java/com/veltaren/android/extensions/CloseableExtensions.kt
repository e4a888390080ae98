package com.veltaren.android.extensions

import java.io.Closeable

/**
 * Closes this, adding any exception thrown while closing to [cause] as a suppressed exception.
 */
fun Closeable?.closeWithSuppressed(cause: Throwable) = when {
    this == null -> Unit
    else -> try {
        close()
    } catch (closeException: Throwable) {
        // The original failure stays primary and the close failure is only attached to it.
        cause.addSuppressed(closeException)
    }
}
