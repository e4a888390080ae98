package com.veltaren.android.data.model.core

/**
 * A row of the student database. Its primary key is [id]; [databaseId] is the key the models cache
 * and look rows up by, the same value unless an entity packs its key differently.
 */
interface AbstractEntity {
    var id: Long

    var databaseId: Long
        get() = id
        set(value) {
            id = value
        }
}
