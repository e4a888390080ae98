/*
 * Reads every row of a bound id-list query into a list of Notes. Column positions are resolved by
 * name once, before the loop, and each row is then converted with the same null checks and
 * conversions used for the single-note lookup. The list is pre-sized from the cursor's row count,
 * and an empty result gives an empty list, never null. The cursor and the query are both released
 * in the finally block.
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

internal class GetByIdsCallable(
	private val _statement: RoomSQLiteQuery,
	private val `$this`: NoteDao_Impl,
) : Callable<List<Note>> {
	public override fun call(): List<Note> {
		val _db: RoomDatabase = `$this`.`__db`
		val _cursor: Cursor = query(_db, _statement, false)
		try {
			// getColumnIndexOrThrow fails at once if a column is missing, so no row is ever read
			// with an invalid index.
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
			
			// Sizing the list to getCount avoids regrowth; for 3 matched rows the list starts with
			// capacity 3.
			val _result: MutableList<Note> = ArrayList<Note>(_cursor.getCount())
			// The cursor starts before the first row, so this loop visits each row once and does
			// not run at all when there are none.
			while (_cursor.moveToNext()) {
				val _item: Note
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
				// created is read as a Long? and handed to DataTypeConverters.toInstant, null
				// included.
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
				// isSynced maps 0 to false and any other integer to true.
				_tmpIsSynced = _tmp != 0
				val _tmpUserId: Long
				_tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
				_item = Note(_tmpId,_tmpCourseId,_tmpLectureId,_tmpBody,_tmpPosition,_tmpCreated_1,_tmpOfflinePath,_tmpIsSynced,_tmpUserId)
				// Rows are added in cursor order; the SQL has no ORDER BY, so the list need not
				// follow the order of the requested ids.
				_result.add(_item)
			}
			return _result
		} finally {
			// The query is released here, so the RoomSQLiteQuery built by getByIds is used for one
			// call only.
			_cursor.close()
			_statement.release()
		}
	}
}
