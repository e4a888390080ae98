package com.veltaren.android.util

/**
 * An I/O failure of a blocking API call, rethrown unchecked.
 */
class UdemyRuntimeException(cause: Throwable) : RuntimeException(cause)
