/*
 * Holds the SQL that clears the subscription, wishlist, last-accessed lecture and progress columns
 * on every row of the course table. It takes no arguments.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class ResetAllCourseStatesStatement internal constructor(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "UPDATE course SET isUserSubscribed = 0, isWishlisted = 0, lastAccessedLectureId = -1, progress = 0"
    }
}
