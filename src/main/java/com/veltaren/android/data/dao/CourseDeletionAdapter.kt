/*
 * Deletes one Course row by its id: createQuery gives the DELETE text and bind puts the entity's
 * id into the single placeholder, so no other field of the entity affects which row is removed.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.model.Course

internal class CourseDeletionAdapter internal constructor(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<Course>(database) {
    public override fun createQuery(): String {
        return "DELETE FROM `Course` WHERE `id` = ?"
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: Course) {
        statement.bindLong(1, entity.id)
    }
}
