/*
 * Base model that puts an in-memory soft cache, keyed by database id, in front of a Room DAO.
 * Loads check the cache first and fill it on a miss. A save merges a partial object into the
 * stored entity when it carries an id, converts it to a full object, runs a caller hook, inserts
 * it, writes back the returned id and caches it. Association processors then save and attach
 * related data. Batch saves fill the cache with one query and run the inserts and associations
 * inside one transaction.
 */
package com.veltaren.android.data.dao

import android.os.Looper
import androidx.room.withTransaction
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.extensions.MainThreadDBException
import com.veltaren.android.data.model.core.AbstractEntity
import com.veltaren.android.data.model.core.FullObject
import com.veltaren.android.data.model.core.PartialObject
import com.veltaren.android.data.util.LongSoftCache
import kotlinx.coroutines.runBlocking
import timber.log.Timber

abstract class AbstractModel<Value, Partial : PartialObject<Partial, Value>>(
) where Value : AbstractEntity, Value : FullObject<Partial, Value> {

    abstract val dao: StandardDao<Value>
    abstract val database: StudentDatabase

    /**
     * One cache per model instance, added to DaoCaches.caches on construction.
     */
    val cache: LongSoftCache<Value> = LongSoftCache()

    init {
        DaoCaches.caches.add(cache)
    }

    suspend fun loadById(id: Long): Value? {
        // A cache hit skips the DAO. A miss that finds no row caches nothing, so repeated lookups
        // of an unknown id query the database each time.
        return cache.getEntity(id) ?: dao.findById(id)?.also { cache.putEntity(it, id) }
    }

    // Blocking load; database access from the main thread is reported but still performed.
    fun loadByIdSync(id: Long): Value? = runBlocking {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Timber.e(MainThreadDBException())
        }
        // Goes through the open loadEntityById, so a subclass override also applies to blocking
        // loads.
        loadEntityById(id)
    }

    suspend fun saveEntity(obj: PartialObject<Partial, Value>, associations: List<AssociationProcessor<Value, Partial, *, *>>, action: suspend (Value) -> Unit): Value {
        // An id of 0 marks a new object. Otherwise the partial's fields are applied onto the
        // loaded entity, and the partial itself is used only when no row exists.
        val input = if (obj.databaseId != 0L) {
            loadById(obj.databaseId)?.apply { obj.update(this) } ?: obj
        } else {
            obj
        }
        val entity = input.toFullObject()
        // The hook runs before the insert, so changes it makes to the entity are stored.
        action(entity)

        val id = dao.insert(entity)
        // The id returned by the insert replaces the entity's id, and the cache is keyed on it.
        entity.databaseId = id
        cache.putEntity(entity, id)

        for (association in associations) {
            @Suppress("UNCHECKED_CAST")
            association as AssociationProcessor<Value, Partial, Any, Any>
            // Values come from the caller's partial, not the merged entity. A null value skips
            // that association.
            val value = association.extract(obj)
            value?.let { association.attach(entity, association.saveAssociation(entity, it)) }

        }

        return entity
    }

    suspend fun saveEntity(obj: PartialObject<Partial, Value>, associations: List<AssociationProcessor<Value, Partial, *, *>>): Value {
        return saveEntity(obj, associations) {}
    }

    suspend fun saveWithAssociations(obj: PartialObject<Partial, Value>, associations: List<AssociationProcessor<Value, Partial, *, *>>): Value =
        saveEntity(obj, associations)

    suspend fun saveAllEntities(collection: Collection<PartialObject<Partial, Value>>, associations: List<AssociationProcessor<Value, Partial, *, *>>, action: suspend (List<Value>) -> Unit): List<Value> {
        // Returns before any query or transaction is started.
        if (collection.isEmpty()) return emptyList()

        primeCache(collection)

        // Lookups here use only the cache, filled by primeCache above, so there is no per-item
        // query. A missing or zero id converts the partial directly.
        val entities = collection.mapTo(ArrayList(collection.size)) { obj ->
            obj.databaseId.takeIf { it != 0L }?.let(cache::getEntity)?.apply(obj::update)?.toFullObject() ?: obj.toFullObject()
        }
        action(entities)

        database.withTransaction {
            val result = dao.insertAll(entities)
            for (i in entities.indices) {
                // The returned ids are matched to entities by position.
                val id = result[i]
                entities[i].databaseId = id
            }

            for (association in associations) {
                @Suppress("UNCHECKED_CAST")
                association as AssociationProcessor<Value, Partial, Any, Any>
                // Index i lines up with entities because they were built by mapping this
                // collection in the same order.
                collection.forEachIndexed { i, partial ->
                    val value = association.extract(partial)
                    value?.let {
                        association.attach(entities[i], association.saveAssociation(entities[i], it))
                    }
                }
            }
        }

        // Entities are cached only after the transaction has completed.
        return entities.cacheEntities()
    }

    suspend fun saveAllEntities(collection: Collection<PartialObject<Partial, Value>>, associations: List<AssociationProcessor<Value, Partial, *, *>>): List<Value> {
        return saveAllEntities(collection, associations) {}
    }

    // Caches each loaded entity and hands the list on to the caller.
    fun List<Value>.cacheEntities(): List<Value> = onEach { cache.putEntity(it, it.databaseId) }

    // Saves and attaches one kind of related object carried by a partial object.
    abstract class AssociationProcessor<V, P : PartialObject<P, V>, T, U>
            where V : AbstractEntity, V : FullObject<P, V> {
        abstract fun attach(saved: V, association: U)

        abstract fun extract(obj: PartialObject<P, V>): T?

        abstract suspend fun saveAssociation(entity: V, value: T): U
    }

    open suspend fun loadEntityById(id: Long): Value? {
        return loadById(id)
    }

    suspend fun delete(entity: Value) {
        dao.delete(entity)
        // The cache entry is dropped by the entity's current id after the DAO delete.
        cache.cache.remove(entity.databaseId)
    }

    suspend fun deleteById(id: Long) {
        dao.deleteById(id)
        cache.cache.remove(id)
    }

    suspend fun primeCache(collection: Collection<PartialObject<Partial, Value>>) {
        var allCached = true
        // Already cached ids are sent as 0 so that only missing rows are loaded.
        val ids = LongArray(collection.size)
        collection.forEachIndexed { index, obj ->
            var id = obj.databaseId
            // Example: ids [5, 7, 0] with only 5 cached become [0, 7, 0], so only 7 and the
            // unsaved one count as missing.
            if (cache.getEntity(id) == null) {
                allCached = false
            } else {
                id = 0L
            }
            ids[index] = id
        }
        // When every id is cached, no query is made.
        if (allCached) return
        dao.findByIds(ids).forEach { cache.putEntity(it, it.databaseId) }
    }

    companion object {
        @JvmStatic
        suspend fun <Value, Partial : PartialObject<Partial, Value>> saveWithoutAssociations(model: AbstractModel<Value, Partial>, obj: PartialObject<Partial, Value>): Value
                where Value : AbstractEntity, Value : FullObject<Partial, Value> {
            return model.saveEntity(obj, emptyList())
        }

        @JvmStatic
        suspend fun <Value, Partial : PartialObject<Partial, Value>> saveAllWithoutAssociations(model: AbstractModel<Value, Partial>, collection: Collection<PartialObject<Partial, Value>>): List<Value>
                where Value : AbstractEntity, Value : FullObject<Partial, Value> {
            return model.saveAllEntities(collection, emptyList())
        }

        @JvmStatic
        suspend fun <Value, Partial : PartialObject<Partial, Value>> saveWithAction(model: AbstractModel<Value, Partial>, obj: PartialObject<Partial, Value>, action: suspend (Value) -> Unit): Value
                where Value : AbstractEntity, Value : FullObject<Partial, Value> {
            return model.saveEntity(obj, emptyList<AbstractModel.AssociationProcessor<Value, Partial, *, *>>(), action)
        }
    }
}
