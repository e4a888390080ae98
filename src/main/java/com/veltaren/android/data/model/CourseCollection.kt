/*
 * Course collection whose title and course list can only be set inside the module, and which takes
 * values from another copy with the same id.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.veltaren.android.data.model.core.SimpleEntity
import com.veltaren.android.data.model.course.CollectionCourse

/**
 * A [CourseCollection] represents a collection of [CollectionCourse]s
 */
@JsonAutoDetect
class CourseCollection(
        override var id: Long,
        title: String,
        courses: List<CollectionCourse> = listOf()
): SimpleEntity<CourseCollection> {

    var title = title
        internal set

    var courses: List<CollectionCourse> = courses
        internal set

    /**
     * A blank incoming title or an empty course list keeps the current value, so a partial copy
     * does not wipe existing data.
     */
    override fun updateNotNull(other: CourseCollection) {
        if (this === other) return
        if (id == other.id) {
            if (other.title.isNotBlank()) title = other.title
            if (other.courses.isNotEmpty()) courses = other.courses
        }
    }

}
