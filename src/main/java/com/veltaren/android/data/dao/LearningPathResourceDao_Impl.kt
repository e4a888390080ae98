package com.veltaren.android.data.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.compose.foundation.text.a
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.instabug.chat.annotation.h
import com.veltaren.android.data.model.LearningPathResource
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
public class LearningPathResourceDao_Impl(
  database: RoomDatabase
) : LearningPathResourceDao() {
  private val database: RoomDatabase

  private val insertionAdapter: EntityInsertionAdapter<LearningPathResource>

  private val deletionOrUpdateAdapter: EntityDeletionOrUpdateAdapter<LearningPathResource>

  private val deleteByIdStatement: SharedSQLiteStatement

  init {
    this.database = database
    this.insertionAdapter = object : EntityInsertionAdapter<LearningPathResource>(database) {
      // INSERT OR REPLACE means an existing row with the same id is overwritten instead of
      // failing. Bind indices 1 to 3 must follow the column order id, url, image.
      public override fun b(): String = "INSERT OR REPLACE INTO `learning_path_resource` (`id`,`url`,`image`) VALUES (?,?,?)"

      public override fun d(statement: SupportSQLiteStatement, entity: LearningPathResource) {
        statement.bindLong(1, entity.id)
        // A null url or image is stored as SQL NULL, and getById reads it back as null.
        if (entity.url == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.url)
        }
        if (entity.image == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.image)
        }
      }
    }
    this.deletionOrUpdateAdapter = object : EntityDeletionOrUpdateAdapter<LearningPathResource>(database) {
      // Only the id is bound, so url and image on the passed entity have no effect on which row is
      // deleted.
      public override fun b(): String = "DELETE FROM `learning_path_resource` WHERE `id` = ?"

      public override fun d(statement: SupportSQLiteStatement, entity: LearningPathResource) {
        statement.bindLong(1, entity.id)
      }
    }
    // Built but never kept or used
    object : EntityDeletionOrUpdateAdapter<LearningPathResource>(database) {
      public override fun b(): String = "UPDATE OR ABORT `learning_path_resource` SET `id` = ?,`url` = ?,`image` = ? WHERE `id` = ?"

      public override fun d(statement: SupportSQLiteStatement, entity: LearningPathResource) {
        statement.bindLong(1, entity.id)
        if (entity.url == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.url)
        }
        if (entity.image == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.image)
        }
        statement.bindLong(4, entity.id)
      }
    }
    this.deleteByIdStatement = object : SharedSQLiteStatement(database) {
      public override fun b(): String = "DELETE FROM learning_path_resource WHERE id = ?"
    }
    // Built but never kept or used
    object : SharedSQLiteStatement(database) {
      public override fun b(): String = "DELETE FROM learning_path_resource"
    }
  }

  public override suspend fun insert(entity: LearningPathResource): Long =
      CoroutinesRoom.c(database, object : Callable<Long> {
    public override fun call(): Long {
      database.c()
      try {
        // The result is returned only after s() has run. If the adapter throws, s() is skipped but
        // the finally block still runs g().
        val _result: Long = insertionAdapter.g(entity)
        database.s()
        return@call _result
      } finally {
        database.g()
      }
    }
  })

  public override suspend fun insertAll(entities: Collection<LearningPathResource>): LongArray =
      CoroutinesRoom.c(database, object : Callable<LongArray> {
    public override fun call(): LongArray {
      database.c()
      try {
        val _result: LongArray = insertionAdapter.h(entities)
        database.s()
        return@call _result
      } finally {
        database.g()
      }
    }
  })

  public override suspend fun update(entity: LearningPathResource): Unit =
      CoroutinesRoom.c(database, object : Callable<Unit> {
    public override fun call() {
      database.c()
      try {
        deletionOrUpdateAdapter.e(entity)
        database.s()
      } finally {
        database.g()
      }
    }
  })

  public override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.c(database, object :
      Callable<Unit> {
    public override fun call() {
      // The shared statement is acquired before binding and handed back through c(_stmt) in the
      // finally block, even when the update throws.
      val _stmt: SupportSQLiteStatement = deleteByIdStatement.a()
      _stmt.bindLong(1, id)
      database.c()
      try {
        _stmt.executeUpdateDelete()
        database.s()
      } finally {
        database.g()
        deleteByIdStatement.c(_stmt)
      }
    }
  })

  public override suspend fun getById(id: Long): LearningPathResource? {
    val _sql: String = "SELECT * FROM learning_path_resource WHERE id = ?"
    // A single argument matches the one placeholder, bound at index 1.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.d(1, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = DBUtil.a()
    return CoroutinesRoom.b(database, _cancellationSignal, object : Callable<LearningPathResource?> {
      public override fun call(): LearningPathResource? {
        val _cursor: Cursor = DBUtil.c(database, _statement, false)
        try {
          val _cursorIndexOfId: Int = CursorUtil.b(_cursor, "id")
          val _cursorIndexOfUrl: Int = CursorUtil.b(_cursor, "url")
          val _cursorIndexOfImage: Int = CursorUtil.b(_cursor, "image")
          val _result: LearningPathResource?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpImage: String?
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage)
            }
            _result = LearningPathResource(_tmpId,_tmpUrl,_tmpImage)
          } else {
            _result = null
          }
          return@call _result
        } finally {
          // The cursor is closed and the query released on every exit path, including exceptions.
          _cursor.close()
          _statement.f()
        }
      }
    })
  }

  public override suspend fun getByIds(ids: LongArray): List<LearningPathResource> {
    val _stringBuilder: StringBuilder = a.p("SELECT * FROM learning_path_resource WHERE id IN (")
    val _inputSize: Int = ids.size
    // One placeholder is written per id. For example, three ids give three placeholders bound at
    // indices 1, 2 and 3. An empty array binds nothing.
    val _sql: String = h.j(_stringBuilder, _inputSize, ")")
    var _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.d(_argCount, _sql)
    var _argIndex: Int = 1
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = DBUtil.a()
    return CoroutinesRoom.b(database, _cancellationSignal, object : Callable<List<LearningPathResource>> {
      public override fun call(): List<LearningPathResource> {
        val _cursor: Cursor = DBUtil.c(database, _statement, false)
        try {
          val _cursorIndexOfId: Int = CursorUtil.b(_cursor, "id")
          val _cursorIndexOfUrl: Int = CursorUtil.b(_cursor, "url")
          val _cursorIndexOfImage: Int = CursorUtil.b(_cursor, "image")
          val _result: MutableList<LearningPathResource> = ArrayList<LearningPathResource>(_cursor.getCount())
          // Rows arrive in the order SQLite returns them, not the order of ids. Because of IN
          // semantics, a repeated id still yields only one row, and ids with no row are silently
          // absent.
          while (_cursor.moveToNext()) {
            val _item_1: LearningPathResource
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpImage: String?
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage)
            }
            _item_1 = LearningPathResource(_tmpId,_tmpUrl,_tmpImage)
            _result.add(_item_1)
          }
          return@call _result
        } finally {
          _cursor.close()
          _statement.f()
        }
      }
    })
  }
}
