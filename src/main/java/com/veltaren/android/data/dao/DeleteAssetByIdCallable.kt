package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class DeleteAssetByIdCallable internal constructor(
  private val _dao: AssetDao_Impl,
  private val `$id`: Long,
) : Callable<Unit> {
  public override fun call() {
    // The shared statement is taken before _db.beginTransaction() and handed back in finally after _db.endTransaction(), so it
    // is returned even when the delete throws.
    val _stmt: SupportSQLiteStatement = _dao.deleteByIdStatement.acquire()
    // Rebound on every call, since the same statement object serves all calls through this DAO.
    _stmt.bindLong(1, `$id`)
    val _db: RoomDatabase = _dao.database
    _db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      _db.setTransactionSuccessful()
      return Unit
    } finally {
      _db.endTransaction()
      _dao.deleteByIdStatement.release(_stmt)
    }
  }
}
