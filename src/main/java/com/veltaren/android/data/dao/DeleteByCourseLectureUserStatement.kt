/*
 * Holds the SQL that deletes notes by course, lecture and user; callers must bind all three
 * placeholders in that order.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteByCourseLectureUserStatement(
	__db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
	public override fun createQuery(): String =
			"DELETE FROM note WHERE courseId=? AND lectureId=? AND userId=?"
}
