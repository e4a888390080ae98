package com.veltaren.android.core.coroutine

/**
 * HTTP status codes after which the same request may succeed when sent again: request timeout,
 * too many requests, and the server-side failures of a server or gateway that is busy or down.
 */
val retryableStatusCodes: Set<Int> = setOf(408, 429, 500, 502, 503, 504)
