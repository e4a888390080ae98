package com.veltaren.android.data.model.course

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.veltaren.android.data.model.CoursePortion
import com.veltaren.android.data.model.core.HasStandardId
import com.veltaren.android.data.model.core.PartialObject
import com.veltaren.android.data.model.lecture.LectureUniqueId

/**
 * A chosen part of a course (some of its lectures) as the API sends it inside a learning path.
 * Counts stay -1 when the payload omits them.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiCoursePortion : PartialObject<ApiCoursePortion, CoursePortion>, HasStandardId {

    override var id: Long = -1L
    var course: ApiCourse? = null
    var numSelectedItems: Int = -1
    var estimatedContentLength: Int = -1
    var contentInfo: String? = null
    var items: List<LectureUniqueId>? = null

    override fun updateNotNull(other: ApiCoursePortion) {}

    override fun toFullObject(): CoursePortion = CoursePortion(this)
}
