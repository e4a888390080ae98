/*
 * Binds a local start position, its timestamp and a lecture uniqueId to the DAO's shared
 * updateStatement and runs it inside a transaction on the DAO's database.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.lecture.LectureUniqueId
import java.util.concurrent.Callable

internal class UpdateStartPositionLocalCallable(
    private val dao: LectureDao_Impl,
    private val startPositionLocal: Int,
    private val startPositionLocalTimestamp: Long,
    private val uniqueId: LectureUniqueId
) : Callable<Unit> {
  override fun call(): Unit {
    // The acquired statement is shared through the DAO and must be handed back by release, which
    // the finally block below does on every path.
    val statement = this@UpdateStartPositionLocalCallable.dao.updateStatement.acquire()
    statement.bindLong(1, this@UpdateStartPositionLocalCallable.startPositionLocal.toLong())
    statement.bindLong(2, this@UpdateStartPositionLocalCallable.startPositionLocalTimestamp)
    statement.bindLong(3, ModelTypeConverters.uniqueIdToDb(this@UpdateStartPositionLocalCallable.uniqueId))
    // c/s/g: begin transaction, mark successful, end transaction
    this@UpdateStartPositionLocalCallable.dao.db.beginTransaction()
    try {
      // The row count is ignored; zero matched rows is not treated as a failure.
      statement.executeUpdateDelete()
      this@UpdateStartPositionLocalCallable.dao.db.setTransactionSuccessful()
    }
    finally {
      // If the update threw, the transaction was not marked successful, so ending it rolls the
      // change back.
      this@UpdateStartPositionLocalCallable.dao.db.endTransaction()
      this@UpdateStartPositionLocalCallable.dao.updateStatement.release(statement)
    }
  }
}
