/*
 * Shared delete statement that removes the lecture row whose uniqueId matches the single bound
 * argument.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class LectureDeleteStatement internal constructor(database: RoomDatabase) : SharedSQLiteStatement(database) {

    override fun createQuery(): String {
        return "DELETE FROM lecture WHERE uniqueId = ?"
    }
}
