package com.veltaren.android.data.dao

import androidx.room.SharedSQLiteStatement

/**
 * Binds the count first, then the course id. An unknown id updates nothing.
 */
internal class UpdateSentCompletedLectureCountStatement protected constructor() : SharedSQLiteStatement(null) {
    public override fun createQuery(): String {
        return "UPDATE course SET sentCompletedLectureCount = ? WHERE id = ?"
    }
}
