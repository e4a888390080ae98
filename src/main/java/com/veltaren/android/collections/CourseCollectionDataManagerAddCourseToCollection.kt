/*
 * Adds a course to a collection on the server, then saves the course the server returns under that
 * collection id; if the request throws, nothing is saved locally.
 */
package com.veltaren.android.collections

import com.veltaren.android.dao.model.AddCourseToCollectionRequest

class CourseCollectionDataManagerAddCourseToCollection constructor(
    private val courseCollectionDataManager: CourseCollectionDataManager,
    private val collectionId: Long,
    private val courseId: Long
) {
    suspend fun run() {
        val course = courseCollectionDataManager.client.addCourseToCollection(
            collectionId,
            AddCourseToCollectionRequest(courseId)
        )
        courseCollectionDataManager.collectionModel.saveCourse(
            course,
            collectionId
        )
    }
}
