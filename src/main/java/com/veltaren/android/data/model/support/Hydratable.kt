package com.veltaren.android.data.model.support

/**
 * Holds a value loaded on first use by [loader], given the key it is loaded for.
 */
class Hydratable<K, V>(private val loader: suspend (K) -> V?) {

    /** A holder that is already hydrated with [value]. */
    constructor(value: V) : this({ _: K -> value }) {
        this.value = value
    }

    var value: V? = null
        private set

    val isHydrated: Boolean
        get() = value != null

    suspend fun hydrate(key: K): V? = loader(key).also { value = it }

    fun clear() {
        value = null
    }
}
