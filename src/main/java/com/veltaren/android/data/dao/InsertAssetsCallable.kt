package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import com.veltaren.android.data.model.Asset
import java.util.concurrent.Callable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class InsertAssetsCallable internal constructor(
  private val _dao: AssetDao_Impl,
  private val `$assets`: Collection<Asset>,
) : Callable<LongArray> {
  /**
   * All items go through one insertion-adapter call between _db.beginTransaction() and _db.endTransaction(). _db.setTransactionSuccessful() is
   * skipped if that call throws, while _db.endTransaction() still runs.
   */
  public override fun call(): LongArray {
    val _db: RoomDatabase = _dao.database
    _db.beginTransaction()
    try {
      val _result: LongArray = _dao.insertionAdapter.insertAndReturnIdsArray(`$assets`)
      _db.setTransactionSuccessful()
      return _result
    } finally {
      _db.endTransaction()
    }
  }
}
