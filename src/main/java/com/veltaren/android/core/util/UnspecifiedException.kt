package com.veltaren.android.core.util

/**
 * Thrown or logged where something went wrong without a more specific cause.
 */
class UnspecifiedException(message: String? = null) : Exception(message)
