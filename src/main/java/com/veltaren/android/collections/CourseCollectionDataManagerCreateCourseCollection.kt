/*
 * Creates a collection on the server from a title, then stores the returned collection locally
 * without associations; run returns whatever that save returns.
 */
package com.veltaren.android.collections

import com.veltaren.android.dao.model.CreateCourseCollectionPayload

class CourseCollectionDataManagerCreateCourseCollection constructor(
    private val courseCollectionDataManager: CourseCollectionDataManager,
    private val title: String,
) {
    suspend fun run() = with(courseCollectionDataManager) {
        val payload = CreateCourseCollectionPayload(title)
        val result = client.createCourseCollection(payload)
        collectionModel.saveWithoutAssociations(result)
    }
}
