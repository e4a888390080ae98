/*
 * Room's shared statement that sets one course's favoriteTime. Bind the time at index 1 and the
 * course id at index 2.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateFavoriteTimeStatement internal constructor(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        val _query: String = "UPDATE course SET favoriteTime = ? WHERE id = ?"
        return _query
    }
}
