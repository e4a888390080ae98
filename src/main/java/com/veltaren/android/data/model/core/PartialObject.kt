package com.veltaren.android.data.model.core

/**
 * Data about a stored object that may be incomplete (an API answer, or the entity itself). It can
 * be merged onto the stored entity [V] or turned into a new one.
 */
interface PartialObject<P : PartialObject<P, V>, V> {

    /** The stored row this describes; 0 when it has no row yet. */
    val databaseId: Long
        get() = (this as? HasStandardId)?.id ?: 0L

    /** Copies the fields that [other] carries onto this object. */
    fun updateNotNull(other: P)

    fun toFullObject(): V

    /** Merges this onto the stored [entity]. */
    fun update(entity: V) {
        @Suppress("UNCHECKED_CAST")
        (entity as PartialObject<P, V>).updateNotNull(this as P)
    }
}
