/*
 * Turns a CourseInstructorJoin into an insert of its two ids into course_instructor_join, skipping
 * any row the table rejects on conflict.
 */
package com.veltaren.android.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.veltaren.android.data.model.CourseInstructorJoin;

final class CourseInstructorJoinInsertionAdapter extends EntityInsertionAdapter<CourseInstructorJoin> {
  CourseInstructorJoinInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR IGNORE INTO `course_instructor_join` (`courseId`,`instructorId`) VALUES (?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement,
      final CourseInstructorJoin value) {
    // Placeholders are 1-based and follow the column order in createQuery: courseId first,
    // instructorId second.
    statement.bindLong(1, value.getCourseId());
    statement.bindLong(2, value.getInstructorId());
  }
}
