/*
 * Inserts a batch of notes in one transaction and returns the row ids that the insertion adapter
 * reports, one per note in iteration order; if any note fails, the transaction is never marked
 * successful and the whole batch is rolled back.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import com.veltaren.android.data.model.Note
import java.util.concurrent.Callable

internal class InsertAllCallable(
	private val `$this`: NoteDao_Impl,
	private val notes: Collection<Note>,
) : Callable<LongArray> {
	public override fun call(): LongArray {
		val _db: RoomDatabase = `$this`.`__db`
		_db.beginTransaction()
		try {
			var _result: LongArray = `$this`.`__insertionAdapterOfNote`.insertAndReturnIdsArray(notes)
			_db.setTransactionSuccessful()
			return _result
		} finally {
			_db.endTransaction()
		}
	}
}
