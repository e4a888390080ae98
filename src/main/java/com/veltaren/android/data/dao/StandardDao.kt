package com.veltaren.android.data.dao

import com.veltaren.android.data.model.core.AbstractEntity

/**
 * The reads and writes every entity table offers, keyed by the entity's id. Each table's DAO names
 * its own SQL in its generated implementation.
 */
abstract class StandardDao<T : AbstractEntity> {

    abstract suspend fun insert(obj: T): Long

    abstract suspend fun insertAll(obj: Collection<T>): LongArray

    /** Deletes the row of [obj]; a table whose DAO has its own delete statement overrides this. */
    open suspend fun delete(obj: T) = deleteById(obj.databaseId)

    abstract suspend fun deleteById(id: Long)

    abstract suspend fun getById(id: Long): T?

    abstract suspend fun getByIds(ids: LongArray): List<T>

    open suspend fun findById(id: Long): T? = getById(id)

    open suspend fun findByIds(ids: LongArray): List<T> = getByIds(ids)
}
