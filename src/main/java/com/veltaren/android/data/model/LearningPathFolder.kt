/*
 * Describes a learning path folder that Jackson can map directly, and merges a newer copy of the
 * same folder into this one.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.veltaren.android.data.model.core.SimpleEntity
import com.veltaren.android.data.model.learningpath.LearningPathFolderDescription

@JsonAutoDetect
class LearningPathFolder(
    override var id: Long,

    var type: String? = null,

    var title: String? = null,

    var descriptions: List<LearningPathFolderDescription> = emptyList(),

    var sortOrder: Int = -1
) : SimpleEntity<LearningPathFolder> {

    /**
     * Skips itself and other ids; null strings, an empty descriptions list and a negative
     * sortOrder leave the current values, so a merge cannot clear them.
     */
    override fun updateNotNull(entity: LearningPathFolder) {
        if (this === entity) return
        if (id != entity.id) return

        entity.type?.let { this.type = it }
        entity.title?.let { this.title = it }

        if (entity.descriptions.isNotEmpty()) {
            this.descriptions = entity.descriptions
        }

        entity.sortOrder.takeIf { it >= 0 }?.let { this.sortOrder = it }
    }
}
