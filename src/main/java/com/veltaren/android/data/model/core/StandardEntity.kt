package com.veltaren.android.data.model.core

/**
 * An entity [V] filled from its API form [P]; it merges updates both from another entity and from
 * an API object.
 */
interface StandardEntity<V : StandardEntity<V, P>, P : PartialObject<P, V>> : AbstractEntity, FullObject<P, V> {

    override var databaseId: Long
        get() = id
        set(value) {
            id = value
        }

    /** Copies the fields that another stored [other] carries onto this entity. */
    fun updateNotNull(other: V)

    @Suppress("UNCHECKED_CAST")
    override fun toFullObject(): V = this as V

    @Suppress("UNCHECKED_CAST")
    override fun update(entity: V) {
        entity.updateNotNull(this as V)
    }
}
