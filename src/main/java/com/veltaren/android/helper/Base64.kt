package com.veltaren.android.helper

/**
 * Base64 for header values: one line, no wrapping.
 */
object Base64 {
    @JvmStatic
    fun encode(bytes: ByteArray): String = android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)
}
