package com.veltaren.android.data.util

import com.veltaren.android.data.model.core.AbstractEntity

import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap

/**
 * Basic cache that can be used for [AbstractEntity]'s. Will keep the values as long as there is enough room.
 */
class LongSoftCache<Type : AbstractEntity?> {

    /**
     * Soft references let the GC drop values under memory pressure, and the concurrent map allows
     * use from several threads.
     */
    @JvmField
    val cache = ConcurrentHashMap<Long, SoftReference<Type>>()

    /**
     * Null both for an unknown key and for a cleared reference.
     */
    fun getEntity(key: Long): Type? = cache[key]?.get()

    /**
     * Replaces any earlier entry for the same key.
     */
    fun putEntity(entity: Type, key: Long) {
        cache[key] = SoftReference(entity)
    }

    operator fun get(key: Long): Type? = getEntity(key)

    fun put(entity: Type, key: Long) = putEntity(entity, key)

    fun remove(key: Long) {
        cache.remove(key)
    }

    fun clear() = cache.clear()
}
