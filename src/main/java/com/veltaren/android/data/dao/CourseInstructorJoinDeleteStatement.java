/*
 * Supplies the SQL for a reusable statement that removes every course_instructor_join row for one
 * courseId, bound at its single placeholder.
 */
package com.veltaren.android.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class CourseInstructorJoinDeleteStatement extends SharedSQLiteStatement {
  CourseInstructorJoinDeleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM course_instructor_join WHERE courseId = ?";
    return _query;
  }
}
