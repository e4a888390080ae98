package com.veltaren.android.data.model

import androidx.room.Embedded
import androidx.room.Entity

/**
 * One editor of a learning path, stored as a row of learning_path_editor with the editor's
 * columns prefixed editor_.
 */
@Entity(tableName = "learning_path_editor", primaryKeys = ["learningPathId", "editor_id"])
class LearningPathEditor(
    val learningPathId: Long,
    @Embedded(prefix = "editor_")
    val editor: MinimalUser
)
