/*
 * Binds a progress status, a server start position, its timestamp and a lecture uniqueId to the
 * DAO's reusable resetStatement and runs it inside a transaction on the DAO's database.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.data.model.lecture.ProgressStatus
import java.util.concurrent.Callable

internal class UpdateLectureProgressCallable(
    private val dao: LectureDao_Impl,
    private val status: ProgressStatus,
    private val startPositionServer: Int,
    private val startPositionServerTimestamp: Long,
    private val uniqueId: LectureUniqueId
) : Callable<Unit> {
  override fun call(): Unit {
    val statement = this@UpdateLectureProgressCallable.dao.resetStatement.acquire()
    // Placeholders are filled by position, so indices 1 to 4 must follow the order of the ? marks
    // in that statement; the Int values are widened to Long for bindLong.
    statement.bindLong(1, ModelTypeConverters.progressStatusToDb(this@UpdateLectureProgressCallable.status).toLong())
    statement.bindLong(2, this@UpdateLectureProgressCallable.startPositionServer.toLong())
    statement.bindLong(3, this@UpdateLectureProgressCallable.startPositionServerTimestamp)
    statement.bindLong(4, ModelTypeConverters.uniqueIdToDb(this@UpdateLectureProgressCallable.uniqueId))
    // c/s/g: begin transaction, mark successful, end transaction
    this@UpdateLectureProgressCallable.dao.db.beginTransaction()
    try {
      // The number of affected rows is discarded, so a uniqueId that matches nothing finishes
      // without error.
      statement.executeUpdateDelete()
      this@UpdateLectureProgressCallable.dao.db.setTransactionSuccessful()
    }
    finally {
      // Without setTransactionSuccessful, endTransaction rolls the update back. The statement goes
      // back to the DAO for reuse in either case.
      this@UpdateLectureProgressCallable.dao.db.endTransaction()
      this@UpdateLectureProgressCallable.dao.resetStatement.release(statement)
    }
  }
}
