/*
 * Flattens a LearningPathEditor into one learning_path_editor row, writing its embedded editor
 * into the four editor_ columns and replacing any row it conflicts with.
 */
package com.veltaren.android.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.veltaren.android.data.model.LearningPathEditor;
import com.veltaren.android.data.model.MinimalUser;

final class LearningPathEditorInsertionAdapter extends EntityInsertionAdapter<LearningPathEditor> {
  LearningPathEditorInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `learning_path_editor` (`learningPathId`,`editor_id`,`editor_title`,`editor_initials`,`editor_imageUrl`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement,
      final LearningPathEditor value) {
    // Index 1 is always bound; indexes 2 to 5 follow the column order in createQuery.
    statement.bindLong(1, value.getLearningPathId());
    final MinimalUser _tmpEditor = value.getEditor();
    // A null editor writes NULL into all four editor columns, which is the all-null pattern the
    // DAO reads back as a null editor.
    if (_tmpEditor != null) {
      // An editor with id 0 and every other field null still stores editor_id 0, so it reads back
      // as a non-null editor.
      statement.bindLong(2, _tmpEditor.getId());
      // Each nullable string is bound as NULL explicitly, since bindString does not accept null.
      if (_tmpEditor.getTitle() == null) {
        statement.bindNull(3);
      } else {
        statement.bindString(3, _tmpEditor.getTitle());
      }
      if (_tmpEditor.getInitials() == null) {
        statement.bindNull(4);
      } else {
        statement.bindString(4, _tmpEditor.getInitials());
      }
      if (_tmpEditor.getImageUrl() == null) {
        statement.bindNull(5);
      } else {
        statement.bindString(5, _tmpEditor.getImageUrl());
      }
    } else {
      statement.bindNull(2);
      statement.bindNull(3);
      statement.bindNull(4);
      statement.bindNull(5);
    }
  }
}
