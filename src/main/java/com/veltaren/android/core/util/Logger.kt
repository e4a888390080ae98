package com.veltaren.android.core.util

import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

/**
 * Debug logging and the latest key/value breadcrumbs (last activity, last fragment).
 */
object Logger {

    private val values = ConcurrentHashMap<String, String>()

    /**
     * Remembers [value] under [key] and logs it.
     */
    @JvmStatic
    fun setValue(key: String, value: String) {
        values[key] = value
        Timber.d("%s: %s", key, value)
    }

    @JvmStatic
    fun getValue(key: String): String? = values[key]

    @JvmStatic
    fun d(key: String, value: String) {
        setValue(key, value)
    }

    @JvmStatic
    fun log(label: String, message: String) {
        Timber.d("%s%s", label, message)
    }
}
