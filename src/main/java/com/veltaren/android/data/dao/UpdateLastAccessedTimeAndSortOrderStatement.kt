package com.veltaren.android.data.dao

import androidx.room.SharedSQLiteStatement

/**
 * Binds lastAccessedTime, then sortOrder, then the course id. An unknown id updates nothing.
 */
internal class UpdateLastAccessedTimeAndSortOrderStatement protected constructor() : SharedSQLiteStatement(null) {
    public override fun createQuery(): String {
        return "UPDATE course SET lastAccessedTime = ?, sortOrder = ? WHERE id = ?"
    }
}
