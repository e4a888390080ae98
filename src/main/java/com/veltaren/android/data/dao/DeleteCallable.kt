/*
 * Deletes one note by passing it to the deletion adapter, which matches on the note's id alone,
 * inside a transaction that is marked successful only if the adapter returns.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import com.veltaren.android.data.model.Note
import java.util.concurrent.Callable

internal class DeleteCallable(
	private val `$this`: NoteDao_Impl,
	private val note: Note,
) : Callable<Unit> {
	public override fun call(): Unit {
		val _db: RoomDatabase = `$this`.`__db`
		_db.beginTransaction()
		try {
			`$this`.`__deletionAdapterOfNote`.handle(note)
			_db.setTransactionSuccessful()
			return Unit
		} finally {
			_db.endTransaction()
		}
	}
}
