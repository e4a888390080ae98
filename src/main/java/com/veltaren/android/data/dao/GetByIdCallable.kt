/*
 * Reads at most one note from an already bound query. Column positions are looked up by name, and
 * the first row is converted field by field into a Note; an empty result gives null. Nullable
 * columns are checked with isNull before they are read, the created value goes through
 * DataTypeConverters, and isSynced is read as an integer. The cursor and the query are both
 * released in the finally block, so the query object must not be used again after call runs.
 */
package com.veltaren.android.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.Note
import java.util.concurrent.Callable
import org.threeten.bp.Instant

internal class GetByIdCallable(
	private val _statement: RoomSQLiteQuery,
	private val `$this`: NoteDao_Impl,
) : Callable<Note?> {
	public override fun call(): Note? {
		val _db: RoomDatabase = `$this`.`__db`
		val _cursor: Cursor = query(_db, _statement, false)
		try {
			// Each lookup throws if the column is absent, so a result missing any of these nine
			// columns fails before any row is read.
			val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor,
					"id")
			
			val _cursorIndexOfCourseId: Int = getColumnIndexOrThrow(_cursor,
					"courseId")
			
			val _cursorIndexOfLectureId: Int = getColumnIndexOrThrow(_cursor,
					"lectureId")
			
			val _cursorIndexOfBody: Int = getColumnIndexOrThrow(_cursor,
					"body")
			
			val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor,
					"position")
			
			val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor,
					"created")
			
			val _cursorIndexOfOfflinePath: Int = getColumnIndexOrThrow(_cursor,
					"offlinePath")
			
			val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor,
					"isSynced")
			
			val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor,
					"userId")
			
			val _result: Note?
			if (_cursor.moveToFirst()) {
				val _tmpId: Long
				_tmpId = _cursor.getLong(_cursorIndexOfId)
				val _tmpCourseId: Long
				_tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId)
				val _tmpLectureId: Long
				_tmpLectureId = _cursor.getLong(_cursorIndexOfLectureId)
				val _tmpBody: String?
				if (_cursor.isNull(_cursorIndexOfBody)) {
					_tmpBody = null
				} else {
					_tmpBody = _cursor.getString(_cursorIndexOfBody)
				}
				val _tmpPosition: Long
				_tmpPosition = _cursor.getLong(_cursorIndexOfPosition)
				val _tmpCreated: Long?
				if (_cursor.isNull(_cursorIndexOfCreated)) {
					_tmpCreated = null
				} else {
					_tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
				}
				// The raw Long? goes to DataTypeConverters.toInstant as is, which means the
				// converter also receives null when the column is NULL.
				val _tmpCreated_1: Instant? = DataTypeConverters.toInstant(_tmpCreated)
				val _tmpOfflinePath: String?
				if (_cursor.isNull(_cursorIndexOfOfflinePath)) {
					_tmpOfflinePath = null
				} else {
					_tmpOfflinePath = _cursor.getString(_cursorIndexOfOfflinePath)
				}
				val _tmpIsSynced: Boolean
				val _tmp: Int
				_tmp = _cursor.getInt(_cursorIndexOfIsSynced)
				// Booleans are stored as integers: 0 reads as false, and any other value, such as
				// 1 or 2, reads as true.
				_tmpIsSynced = _tmp != 0
				val _tmpUserId: Long
				_tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
				_result = Note(_tmpId,_tmpCourseId,_tmpLectureId,_tmpBody,_tmpPosition,_tmpCreated_1,_tmpOfflinePath,_tmpIsSynced,_tmpUserId)
			} else {
				// An id with no matching row yields null rather than an exception.
				_result = null
			}
			return _result
		} finally {
			// Closing the cursor and releasing the statement happen whether the mapping succeeds
			// or throws.
			_cursor.close()
			_statement.release()
		}
	}
}
