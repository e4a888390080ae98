package com.veltaren.android.data.extensions

/**
 * Reported (not thrown) when a blocking database call runs on the main thread.
 */
class MainThreadDBException : RuntimeException("Database accessed on the main thread")
