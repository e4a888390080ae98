package com.veltaren.android.data.dao

import com.veltaren.android.data.model.core.AbstractEntity
import com.veltaren.android.data.model.core.FullObject
import com.veltaren.android.data.model.core.PartialObject

/**
 * A model over one table whose entities carry no associations of their own, so they are saved
 * as they are.
 */
abstract class StandardAbstractModel<Value, Partial : PartialObject<Partial, Value>> : AbstractModel<Value, Partial>()
        where Value : AbstractEntity, Value : FullObject<Partial, Value> {

    suspend fun saveWithoutAssociations(obj: PartialObject<Partial, Value>): Value =
        saveEntity(obj, emptyList())

    suspend fun saveAllWithoutAssociations(collection: Collection<PartialObject<Partial, Value>>): List<Value> =
        saveAllEntities(collection, emptyList())

    suspend fun saveWithAction(obj: PartialObject<Partial, Value>, action: suspend (Value) -> Unit): Value =
        saveEntity(obj, emptyList(), action)
}
