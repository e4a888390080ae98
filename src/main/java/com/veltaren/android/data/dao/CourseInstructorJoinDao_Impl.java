/*
 * Stores and reads the link rows between courses and instructors in course_instructor_join through
 * Room. Writes use an insert-or-ignore adapter and a shared delete statement, both built once in
 * the constructor against the same database, and each runs inside an explicit transaction. The
 * read joins instructor to the link table by instructorId and maps each cursor row into an
 * Instructor by fixed column names. Every method hands its work to CoroutinesRoom.execute and
 * delivers the result through the continuation.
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

import com.veltaren.android.data.model.CourseInstructorJoin;
import com.veltaren.android.data.model.Instructor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CourseInstructorJoinDao_Impl extends CourseInstructorJoinDao {
  /**
   * Database that every statement and transaction below runs against; the adapter and the delete
   * statement are bound to this same instance in the constructor.
   */
  public final RoomDatabase __db;

  /**
   * Serves both the single and the list insert; it compiles its INSERT OR IGNORE once and rebinds
   * it for each entity.
   */
  public final EntityInsertionAdapter<CourseInstructorJoin> __insertionAdapterOfCourseInstructorJoin;

  /**
   * Holds one compiled DELETE that a caller borrows with acquire and must hand back with release,
   * so it is never kept past a single call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByCourseId;

  public CourseInstructorJoinDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseInstructorJoin = new CourseInstructorJoinInsertionAdapter(__db);
    this.__preparedStmtOfDeleteByCourseId = new CourseInstructorJoinDeleteStatement(__db);
  }

  @Override
  public Object insertCourseInstructorJoin(final CourseInstructorJoin courseInstructorJoin,
      final Continuation<? super Unit> continuation) {
    // Passing true runs the work as a transaction; the explicit begin/end pair commits only once
    // setTransactionSuccessful is reached, so an exception from the insert rolls it back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If the table rejects this row under a constraint, OR IGNORE makes the insert skip it
          // silently instead of throwing.
          __insertionAdapterOfCourseInstructorJoin.insert(courseInstructorJoin);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCourseInstructorJoins(
      final ArrayList<CourseInstructorJoin> courseInstructorJoins,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities in the list go in under one transaction, so a failure part way rolls back
          // the rows this call already wrote; an empty list commits nothing.
          __insertionAdapterOfCourseInstructorJoin.insert(courseInstructorJoins);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByCourseId(final long courseId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released only in the finally block
        // after endTransaction, so it goes back for reuse whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCourseId.acquire();
        int _argIndex = 1;
        // courseId fills the single placeholder of the DELETE; a course with no link rows deletes
        // zero rows and still commits.
        _stmt.bindLong(_argIndex, courseId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByCourseId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getInstructorsByCourseId(final long courseId,
      final Continuation<? super List<Instructor>> continuation) {
    final String _sql = "\n"
        + "       SELECT instructor.* FROM instructor\n"
        + "       JOIN course_instructor_join\n"
        + "       ON (instructor.id = course_instructor_join.instructorId)\n"
        + "       WHERE course_instructor_join.courseId = ?\n"
        + "   ";
    // The pooled query gets one argument slot for courseId; the finally block below releases it
    // once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    // Lets cancelling the calling coroutine cancel the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Instructor>>() {
      @Override
      public List<Instructor> call() throws Exception {
        // false asks DBUtil not to copy the cursor first, so rows are read straight off the live
        // cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up once per query rather than once per row; each lookup
          // throws if instructor.* lacks that column, so renaming a column fails here before any
          // row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "initials");
          final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "jobTitle");
          final int _cursorIndexOfImage100X100 = CursorUtil.getColumnIndexOrThrow(_cursor, "image100x100");
          final int _cursorIndexOfImage200X200 = CursorUtil.getColumnIndexOrThrow(_cursor, "image200x200");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfTotalStudents = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStudents");
          final int _cursorIndexOfNumReviewsReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "numReviewsReceived");
          final int _cursorIndexOfNumTaughtCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "numTaughtCourses");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfUrlTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "urlTwitter");
          final int _cursorIndexOfUrlGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "urlGoogle");
          final int _cursorIndexOfUrlFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "urlFacebook");
          final int _cursorIndexOfUrlLinkedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "urlLinkedIn");
          final int _cursorIndexOfUrlYoutube = CursorUtil.getColumnIndexOrThrow(_cursor, "urlYoutube");
          final int _cursorIndexOfUrlPersonalWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "urlPersonalWebsite");
          // Presized to the row count; a course with no instructors yields an empty list, not
          // null.
          final List<Instructor> _result = new ArrayList<Instructor>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Instructor _item;
            final long _tmpId;
            // Read with no null check: an Android cursor returns 0 from getLong for a NULL value.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            // Each text column maps NULL to null and reads the string otherwise; the same pattern
            // repeats for every nullable column below.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpInitials;
            if (_cursor.isNull(_cursorIndexOfInitials)) {
              _tmpInitials = null;
            } else {
              _tmpInitials = _cursor.getString(_cursorIndexOfInitials);
            }
            final String _tmpJobTitle;
            if (_cursor.isNull(_cursorIndexOfJobTitle)) {
              _tmpJobTitle = null;
            } else {
              _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle);
            }
            final String _tmpImage100X100;
            if (_cursor.isNull(_cursorIndexOfImage100X100)) {
              _tmpImage100X100 = null;
            } else {
              _tmpImage100X100 = _cursor.getString(_cursorIndexOfImage100X100);
            }
            final String _tmpImage200X200;
            if (_cursor.isNull(_cursorIndexOfImage200X200)) {
              _tmpImage200X200 = null;
            } else {
              _tmpImage200X200 = _cursor.getString(_cursorIndexOfImage200X200);
            }
            // Rating and the three counts are primitives, so a NULL in any of them arrives as 0
            // rather than null.
            final float _tmpRating;
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            final int _tmpTotalStudents;
            _tmpTotalStudents = _cursor.getInt(_cursorIndexOfTotalStudents);
            final int _tmpNumReviewsReceived;
            _tmpNumReviewsReceived = _cursor.getInt(_cursorIndexOfNumReviewsReceived);
            final int _tmpNumTaughtCourses;
            _tmpNumTaughtCourses = _cursor.getInt(_cursorIndexOfNumTaughtCourses);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpUrlTwitter;
            if (_cursor.isNull(_cursorIndexOfUrlTwitter)) {
              _tmpUrlTwitter = null;
            } else {
              _tmpUrlTwitter = _cursor.getString(_cursorIndexOfUrlTwitter);
            }
            final String _tmpUrlGoogle;
            if (_cursor.isNull(_cursorIndexOfUrlGoogle)) {
              _tmpUrlGoogle = null;
            } else {
              _tmpUrlGoogle = _cursor.getString(_cursorIndexOfUrlGoogle);
            }
            final String _tmpUrlFacebook;
            if (_cursor.isNull(_cursorIndexOfUrlFacebook)) {
              _tmpUrlFacebook = null;
            } else {
              _tmpUrlFacebook = _cursor.getString(_cursorIndexOfUrlFacebook);
            }
            final String _tmpUrlLinkedIn;
            if (_cursor.isNull(_cursorIndexOfUrlLinkedIn)) {
              _tmpUrlLinkedIn = null;
            } else {
              _tmpUrlLinkedIn = _cursor.getString(_cursorIndexOfUrlLinkedIn);
            }
            final String _tmpUrlYoutube;
            if (_cursor.isNull(_cursorIndexOfUrlYoutube)) {
              _tmpUrlYoutube = null;
            } else {
              _tmpUrlYoutube = _cursor.getString(_cursorIndexOfUrlYoutube);
            }
            final String _tmpUrlPersonalWebsite;
            if (_cursor.isNull(_cursorIndexOfUrlPersonalWebsite)) {
              _tmpUrlPersonalWebsite = null;
            } else {
              _tmpUrlPersonalWebsite = _cursor.getString(_cursorIndexOfUrlPersonalWebsite);
            }
            // Arguments follow the Instructor constructor's parameter order, which must line up
            // field for field with the column reads above.
            _item = new Instructor(_tmpId,_tmpTitle,_tmpDescription,_tmpInitials,_tmpJobTitle,_tmpImage100X100,_tmpImage200X200,_tmpRating,_tmpTotalStudents,_tmpNumReviewsReceived,_tmpNumTaughtCourses,_tmpUrl,_tmpUrlTwitter,_tmpUrlGoogle,_tmpUrlFacebook,_tmpUrlLinkedIn,_tmpUrlYoutube,_tmpUrlPersonalWebsite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on every path, including a throw
          // from a missing column.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
