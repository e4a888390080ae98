package com.veltaren.android.data.dao

import com.veltaren.android.data.model.CourseMetadata

/**
 * Metadata rows are keyed by screen and course together.
 */
abstract class CourseMetadataDao : BaseDao<CourseMetadata> {

    abstract suspend fun getCourseMetadataList(screenId: Long): List<CourseMetadata>

    /**
     * Returns null when no row matches both ids.
     */
    abstract suspend fun getMetadata(screenId: Long, courseId: Long): CourseMetadata?

    abstract suspend fun upsertCourseMetadata(courseMetadata: CourseMetadata)

    abstract suspend fun upsertAllCourseMetadata(courseMetadata: List<CourseMetadata>)

    /**
     * Marking a row recorded and updating its price tracking id both need the screen id and the
     * course id.
     */
    abstract suspend fun markRecorded(screenId: Long, courseId: Long)

    abstract suspend fun updateCourseMetadataField(
        screenId: Long,
        courseId: Long,
        priceTrackingId: String?
    ): Int
}
