package com.veltaren.android.dao.model

import com.fasterxml.jackson.annotation.JsonAutoDetect

/**
 * The body that creates or renames a course collection.
 */
@JsonAutoDetect
class CreateCourseCollectionPayload(
    val title: String,
    val description: String? = null
)
