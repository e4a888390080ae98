package com.veltaren.android.data.dao

import androidx.room.SharedSQLiteStatement

/**
 * The first placeholder takes the favorite time and the second takes the course id.
 */
class UpdateFavoriteTimeStatement protected constructor() : SharedSQLiteStatement(null) {
    public override fun createQuery(): String {
        val _query: String = "UPDATE course SET favoriteTime = ? WHERE id = ?"
        return _query
    }
}
