package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import com.veltaren.android.data.model.Asset
import java.util.concurrent.Callable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class DeleteAssetCallable internal constructor(
  private val _dao: AssetDao_Impl,
  private val `$asset`: Asset,
) : Callable<Unit> {
  /**
   * Same order as the insert callables: _db.setTransactionSuccessful() runs only after a delete that returned, and
   * _db.endTransaction() runs on every path.
   */
  public override fun call() {
    val _db: RoomDatabase = _dao.database
    _db.beginTransaction()
    try {
      _dao.deletionOrUpdateAdapter.handle(`$asset`)
      _db.setTransactionSuccessful()
      return Unit
    } finally {
      _db.endTransaction()
    }
  }
}
