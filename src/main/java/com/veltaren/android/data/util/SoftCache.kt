package com.veltaren.android.data.util

import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap

/**
 * A cache from any key to values held softly: they stay as long as there is enough room.
 */
class SoftCache<Key : Any, Value> {

    private val cache = ConcurrentHashMap<Key, SoftReference<Value>>()

    /** Null both for an unknown key and for a cleared reference. */
    operator fun get(key: Key): Value? = cache[key]?.get()

    /** Replaces any earlier entry for the same key. */
    fun put(key: Key, value: Value) {
        cache[key] = SoftReference(value)
    }

    fun remove(key: Key) {
        cache.remove(key)
    }

    fun clear() = cache.clear()
}
