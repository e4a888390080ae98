package com.veltaren.android.data.model.learningpath

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * One description text of a learning path folder.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LearningPathFolderDescription(
    val text: String? = null
)
