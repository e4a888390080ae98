/*
 * Supplies the SQL for a reusable statement that deletes every learning_path_editor row with the
 * given learningPathId, bound at its single placeholder.
 */
package com.veltaren.android.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class LearningPathEditorDeleteStatement extends SharedSQLiteStatement {
  LearningPathEditorDeleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM learning_path_editor WHERE learningPathId = ?";
    return _query;
  }
}
