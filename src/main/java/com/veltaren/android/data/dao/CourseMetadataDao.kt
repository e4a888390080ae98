package com.veltaren.android.data.dao

import com.veltaren.android.data.model.CourseMetadata

/**
 * Metadata rows are keyed by course and user together.
 */
abstract class CourseMetadataDao : BaseDao<CourseMetadata> {

    abstract suspend fun getCourseMetadataList(id: Long): List<CourseMetadata>

    /**
     * Returns null when no row matches both ids.
     */
    abstract suspend fun getCourseMetadata(courseId: Long, userId: Long): CourseMetadata?

    abstract suspend fun upsertCourseMetadata(courseMetadata: CourseMetadata)

    abstract suspend fun upsertAllCourseMetadata(courseMetadata: List<CourseMetadata>)

    /**
     * Deleting and updating a field both need the course id and the user id.
     */
    abstract suspend fun deleteCourseMetadata(courseId: Long, userId: Long)

    abstract suspend fun updateCourseMetadataField(
        courseId: Long,
        userId: Long,
        value: String?
    ): Int
}
