package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import com.veltaren.android.data.model.Asset
import java.util.concurrent.Callable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class InsertAssetCallable internal constructor(
  private val _dao: AssetDao_Impl,
  private val `$asset`: Asset,
) : Callable<Long> {
  /**
   * _db.setTransactionSuccessful() is reached only when the insert returns. _db.endTransaction() runs in finally on every path,
   * including when the insert throws.
   */
  public override fun call(): Long {
    val _db: RoomDatabase = _dao.database
    _db.beginTransaction()
    try {
      val _result: Long = _dao.insertionAdapter.insertAndReturnId(`$asset`)
      _db.setTransactionSuccessful()
      return _result
    } finally {
      _db.endTransaction()
    }
  }
}
