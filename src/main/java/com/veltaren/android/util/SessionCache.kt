package com.veltaren.android.util

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Values kept for the current app session only (in memory); the splash clears them at each start.
 */
@Singleton
class SessionCache @Inject constructor() {

    val cache: MutableMap<String, Any> = ConcurrentHashMap()

    operator fun get(key: String): Any? = cache[key]

    /** The value stored under [key], or [default] when there is none (or it is another type). */
    inline fun <reified T : Any> get(key: String, default: T): T = (cache[key] as? T) ?: default

    /** A null value removes the key. */
    operator fun set(key: String, value: Any?) {
        if (value == null) cache.remove(key) else cache[key] = value
    }
}
