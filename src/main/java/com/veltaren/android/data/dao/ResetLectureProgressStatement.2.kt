package com.veltaren.android.data.dao

import androidx.room.SharedSQLiteStatement

internal class ResetLectureProgressStatement protected constructor() : SharedSQLiteStatement(null) {

    /**
     * There is no WHERE clause and no placeholder, so every lecture row is reset. Statuses become
     * NULL and positions and timestamps become -1.
     */
    override fun createQuery(): String {
        val query = """
        UPDATE lecture SET 
            progressStatusLocal = NULL, progressStatusServer = NULL, 
            startPositionServer = -1, startPositionServerTimestamp = -1,
            startPositionLocal = -1, startPositionLocalTimestamp = -1
    """
        return query
    }
}
