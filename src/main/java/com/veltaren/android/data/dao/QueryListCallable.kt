/*
 * Runs a caller-supplied query and maps each row with NoteDao_Impl.readNote, so columns the query
 * did not select get defaults instead of causing a failure. Unlike the id lookups, this call
 * closes only the cursor and does not release the query object.
 */
package com.veltaren.android.data.dao

import androidx.room.util.query
import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import com.veltaren.android.data.model.Note
import java.util.concurrent.Callable

internal class QueryListCallable(
	private val query: SupportSQLiteQuery,
	private val `$this`: NoteDao_Impl,
) : Callable<List<Note>> {
	public override fun call(): List<Note> {
		val _db: RoomDatabase = `$this`.`__db`
		val _cursor: Cursor = query(_db, query, false)
		try {
			val _result: MutableList<Note> = ArrayList<Note>(_cursor.getCount())
			while (_cursor.moveToNext()) {
				val _item: Note = `$this`.readNote(_cursor)
				_result.add(_item)
			}
			return _result
		} finally {
			_cursor.close()
		}
	}
}
