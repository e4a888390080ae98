package com.veltaren.android.data.model.learningpath

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.veltaren.android.data.model.LearningPathSection
import com.veltaren.android.data.model.core.HasStandardId
import com.veltaren.android.data.model.core.PartialObject

/**
 * A section of a learning path as the API sends it, with its items.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiLearningPathSection : PartialObject<ApiLearningPathSection, LearningPathSection>, HasStandardId {

    override var id: Long = -1L
    var title: String? = null
    var description: String? = null
    var learningPathId: Long = -1L
    var sortOrder: Int = -1
    var items: List<ApiLearningPathSectionItem>? = null

    override fun updateNotNull(other: ApiLearningPathSection) {}

    override fun toFullObject(): LearningPathSection = LearningPathSection(this)
}
