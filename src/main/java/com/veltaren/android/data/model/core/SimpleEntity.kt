package com.veltaren.android.data.model.core

/**
 * An entity that is its own partial object: the API answer and the stored row are one class.
 */
interface SimpleEntity<V : SimpleEntity<V>> : AbstractEntity, FullObject<V, V> {

    override var databaseId: Long
        get() = id
        set(value) {
            id = value
        }

    @Suppress("UNCHECKED_CAST")
    override fun toFullObject(): V = this as V
}
