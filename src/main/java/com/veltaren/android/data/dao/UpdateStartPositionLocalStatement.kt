package com.veltaren.android.data.dao

import androidx.room.SharedSQLiteStatement

internal class UpdateStartPositionLocalStatement protected constructor() : SharedSQLiteStatement(null) {

    /**
     * Bind order: local position, its timestamp, then uniqueId. Server columns are left unchanged.
     */
    override fun createQuery(): String {
        val query = """
        UPDATE lecture 
        SET startPositionLocal = ?, startPositionLocalTimestamp = ? 
        WHERE uniqueId = ?
    """
        return query
    }
}
