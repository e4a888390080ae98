/*
 * Persists and reads learning_path_editor rows, each pairing a learningPathId with an optional
 * embedded editor whose fields sit in editor_-prefixed columns. Inserts replace conflicting rows
 * and return their row ids, while deletion removes every row for one learning path through a
 * shared statement. The two reads differ only in whether one id or an array of ids is bound into
 * the IN clause. Both rebuild the embedded MinimalUser from its four columns and leave it null
 * when all four are NULL.
 */
package com.veltaren.android.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.instabug.chat.annotation.SharedHelpers;
import com.veltaren.android.data.model.LearningPathEditor;
import com.veltaren.android.data.model.MinimalUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LearningPathEditorDao_Impl extends LearningPathEditorDao {
  public final RoomDatabase __db;

  /**
   * Compiled once; INSERT OR REPLACE makes a row that conflicts with an existing one overwrite it.
   */
  public final EntityInsertionAdapter<LearningPathEditor> __insertionAdapterOfLearningPathEditor;

  /**
   * Borrowed with acquire and returned with release inside a single deleteById call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public LearningPathEditorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLearningPathEditor = new LearningPathEditorInsertionAdapter(__db);
    this.__preparedStmtOfDeleteById = new LearningPathEditorDeleteStatement(__db);
  }

  @Override
  public Object insertAll(final Collection<LearningPathEditor> learningPathEditors,
                          final Continuation<? super long[]> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row id per entity in iteration order; all inserts share one transaction,
          // so any failure rolls back the whole batch.
          final long[] _result = __insertionAdapterOfLearningPathEditor.insertAndReturnIdsArray(learningPathEditors);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final long learningPathId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the finally block after endTransaction,
        // so the shared statement is freed even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, learningPathId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getListById(final long learningPathId,
      final Continuation<? super List<LearningPathEditor>> $completion) {
    // IN with a single placeholder matches the same rows as learningPathId = ?.
    final String _sql = "SELECT * FROM learning_path_editor WHERE learningPathId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learningPathId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LearningPathEditor>>() {
      @Override
      public List<LearningPathEditor> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // The editor's indexes use the prefixed column names, the same names the insertion
          // adapter writes.
          final int _cursorIndexOfLearningPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "learningPathId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "editor_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "editor_title");
          final int _cursorIndexOfInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "editor_initials");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "editor_imageUrl");
          final List<LearningPathEditor> _result = new ArrayList<LearningPathEditor>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LearningPathEditor _item;
            final long _tmpLearningPathId;
            _tmpLearningPathId = _cursor.getLong(_cursorIndexOfLearningPathId);
            final MinimalUser _tmpEditor;
            final Long _tmpId;
            // the embedded editor is absent only when all of its columns are null
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfInitials) && _cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpId = null;
            } else {
              // Example: a row with editor_id NULL but editor_title 'x' is not all-null, so
              // getLong reads 0 and the editor is built with id 0.
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpInitials;
            if (_cursor.isNull(_cursorIndexOfInitials)) {
              _tmpInitials = null;
            } else {
              _tmpInitials = _cursor.getString(_cursorIndexOfInitials);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            // A null _tmpId is the only signal that the editor was absent; the row is still
            // returned, with a null editor.
            if (_tmpId != null) {
              _tmpEditor = new MinimalUser(_tmpId,_tmpTitle,_tmpInitials,_tmpImageUrl);
            } else {
              _tmpEditor = null;
            }
            _item = new LearningPathEditor(_tmpLearningPathId,_tmpEditor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getListByIds(final long[] learningPathIds,
      final Continuation<? super List<LearningPathEditor>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM learning_path_editor WHERE learningPathId IN (");
    final int _inputSize = learningPathIds.length;
    // finishInQuery receives the builder, the element count and the closing text; the loop below
    // binds exactly _inputSize values, so the finished SQL must carry that many placeholders.
    final String _sql = SharedHelpers.finishInQuery(_stringBuilder, _inputSize, ")");
    // For learningPathIds of length 3 the pooled query gets three slots, bound at indexes 1, 2 and
    // 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each id in array order starting at index 1; a duplicate id is bound twice but, inside
    // IN, still matches each row only once.
    for (long _item_1 : learningPathIds) {
      _statement.bindLong(_argIndex, _item_1);
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LearningPathEditor>>() {
      @Override
      public List<LearningPathEditor> call() throws Exception {
        // The row mapping below repeats getListById's, so any change to the editor columns has to
        // be made in both places.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfLearningPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "learningPathId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "editor_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "editor_title");
          final int _cursorIndexOfInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "editor_initials");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "editor_imageUrl");
          final List<LearningPathEditor> _result = new ArrayList<LearningPathEditor>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LearningPathEditor _item_2;
            final long _tmpLearningPathId;
            _tmpLearningPathId = _cursor.getLong(_cursorIndexOfLearningPathId);
            final MinimalUser _tmpEditor;
            final Long _tmpId;
            // the embedded editor is absent only when all of its columns are null
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfInitials) && _cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpInitials;
            if (_cursor.isNull(_cursorIndexOfInitials)) {
              _tmpInitials = null;
            } else {
              _tmpInitials = _cursor.getString(_cursorIndexOfInitials);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            if (_tmpId != null) {
              _tmpEditor = new MinimalUser(_tmpId,_tmpTitle,_tmpInitials,_tmpImageUrl);
            } else {
              _tmpEditor = null;
            }
            _item_2 = new LearningPathEditor(_tmpLearningPathId,_tmpEditor);
            _result.add(_item_2);
          }
          return _result;
        } finally {
          // Closes the cursor and returns the pooled query on every path, including a throw while
          // mapping.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
