/*
 * Represents one section of a learning path with its items, created from an API record or from
 * values and updated by two merge methods. The section with sort order 0 and an empty title counts
 * as the ghost placeholder. Both merges ignore a different id and skip a negative learningPathId
 * or sortOrder.
 */
package com.veltaren.android.data.model

import com.veltaren.android.data.model.core.StandardEntity
import com.veltaren.android.data.model.learningpath.ApiLearningPathSection

class LearningPathSection : StandardEntity<LearningPathSection, ApiLearningPathSection> {

    override var id: Long = 0L

    var title: String? = null
        private set

    var description: String = ""
        private set

    var learningPathId: Long = -1L
        private set

    var sortOrder: Int = -1
        private set

    var items: List<LearningPathSectionItem> = emptyList()

    /**
     * Whether this is the untitled placeholder section at sort order 0.
     */
    val isGhost: Boolean get() = sortOrder == 0 && title?.isEmpty() == true

    constructor(api: ApiLearningPathSection) :
        this(api.id,
             api.title,
             api.description,
             api.learningPathId,
             api.sortOrder)

    constructor(id: Long,
                title: String?,
                description: String?,
                learningPathId: Long = -1L,
                sortOrder: Int = -1) {
        this.id = id
        this.title = title
        // A null description becomes an empty string, so description is never null.
        this.description = description ?: ""
        this.learningPathId = learningPathId
        this.sortOrder = sortOrder
    }

    override fun updateNotNull(entity: LearningPathSection) {
        if (id != entity.id) return

        entity.title?.let { this.title = it }

        // Unlike the API merge, description is always copied, so an empty description on the other
        // entity clears this one.
        this.description = entity.description

        if (entity.learningPathId >= 0) {
            this.learningPathId = entity.learningPathId
        }
        if (entity.sortOrder >= 0) {
            this.sortOrder = entity.sortOrder
        }
    }

    override fun updateNotNull(api: ApiLearningPathSection) {
        if (id != api.id) return

        api.title?.let { this.title = it }
        // Here only a non-null description overwrites the stored text.
        api.description?.let { this.description = it }

        if (api.learningPathId >= 0) {
            this.learningPathId = api.learningPathId
        }
        if (api.sortOrder >= 0) {
            this.sortOrder = api.sortOrder
        }
    }
}
