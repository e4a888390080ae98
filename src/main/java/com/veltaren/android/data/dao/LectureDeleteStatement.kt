package com.veltaren.android.data.dao

import androidx.room.SharedSQLiteStatement

internal class LectureDeleteStatement protected constructor() : SharedSQLiteStatement(null) {

    /**
     * Deletes every lecture row whose uniqueId equals the single bound value.
     */
    override fun createQuery(): String {
        return "DELETE FROM lecture WHERE uniqueId = ?"
    }
}
