package com.veltaren.android.data.model.learningpath

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.veltaren.android.data.model.LearningPathResource
import com.veltaren.android.data.model.core.HasStandardId
import com.veltaren.android.data.model.core.PartialObject

/**
 * An outside resource (a link with an image) placed in a learning path section.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiLearningPathResource : PartialObject<ApiLearningPathResource, LearningPathResource>, HasStandardId {

    override var id: Long = -1L
    var url: String? = null
    var image: String? = null

    override fun updateNotNull(other: ApiLearningPathResource) {}

    override fun toFullObject(): LearningPathResource = LearningPathResource(this)
}
