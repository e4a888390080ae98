package com.veltaren.android.data.dao

import com.veltaren.android.data.model.CourseMetadata
import kotlinx.coroutines.runBlocking

/**
 * The tracking ids a course was shown with on each screen, kept until the screen's events are
 * recorded.
 */
class CourseMetadataModel(
    val dao: CourseMetadataDao
) {

    suspend fun saveMetadata(metadata: List<CourseMetadata>) = dao.upsertAllCourseMetadata(metadata)

    suspend fun saveAll(metadata: List<CourseMetadata>) = saveMetadata(metadata)

    fun saveSync(metadata: List<CourseMetadata>) = runBlocking { saveMetadata(metadata) }

    fun saveSync(metadata: CourseMetadata) = runBlocking { dao.upsertCourseMetadata(metadata) }

    /** Copies the metadata stored under the cart's screen to [toScreenId], which then has its own rows. */
    suspend fun copyShoppingCartMetadataToScreenId(fromScreenId: Long, toScreenId: Long) {
        val copies = dao.getCourseMetadataList(fromScreenId).map {
            CourseMetadata(toScreenId, it.courseId, it.courseTrackingId, it.priceTrackingId, it.recorded)
        }
        saveMetadata(copies)
    }
}
