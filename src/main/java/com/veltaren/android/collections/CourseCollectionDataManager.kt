/*
 * Keeps course collections in step between the remote client and the local collectionModel store.
 * Reads use the local store unless a refresh is asked for or it is empty, and then fall back to
 * the server and cache what comes back. Writes touch both sides but in different orders: delete
 * goes to the server first, while rename and remove change local data first. Create and add are
 * handed to helper classes that use the public client and collectionModel fields.
 */
package com.veltaren.android.collections

import javax.inject.Inject

import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.commonui.core.model.LocalPagedResult
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.commonui.core.model.withResults
import com.veltaren.android.data.dao.CourseCollectionModel
import com.veltaren.android.data.model.CourseCollection
import com.veltaren.android.dao.model.CreateCourseCollectionPayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CourseCollectionDataManager @Inject constructor(
    val client: UdemyAPI20Client,
    val collectionModel: CourseCollectionModel
) {

    suspend fun loadCourseCollections(refresh: Boolean): PagedResult<CourseCollection> {
        // Passing refresh as true skips the local read, so the code always goes to the server.
        val localCourseCollections =
            if (refresh) emptyList() else collectionModel.dataSource.loadAll()
        return if (localCourseCollections.isNotEmpty()) {
            // A full page of 20 means more collections may be available
            LocalPagedResult(localCourseCollections, localCourseCollections.size == 20)
                .withResults(localCourseCollections.sortedByDescending { it.id })
        } else {
            // Reached on refresh or when nothing is stored locally; the fetched page is cached and
            // then returned unchanged.
            with(client.getCourseCollections()) {
                collectionModel.saveAllWithoutAssociations(results)
                this
            }
        }
    }


    suspend fun getCourseCollections(courseId: Long) = withContext(Dispatchers.IO) {
        client.getCollectionsOfCourse(courseId)
    }


    /**
     * The server delete runs before the local one, so if the request throws, the local row stays.
     */
    suspend fun deleteCollection(id: Long) = withContext(Dispatchers.IO) {
        client.deleteCourseCollection(id)
        collectionModel.deleteById(id)
    }


    suspend fun editListName(collectionId: Long, updatedName: String) = withContext(Dispatchers.IO) {
        // The payload carries only the new name; its second field is null.
        val payload = CreateCourseCollectionPayload(updatedName, null)
        // The local name changes before the server request, so a failing request leaves the local
        // rename in place.
        collectionModel.dataSource.updateName(collectionId, updatedName)
        client.renameCourseCollection(payload, collectionId)
    }


    suspend fun createCourseCollection(title: String) =
        CourseCollectionDataManagerCreateCourseCollection(this, title).run()

    suspend fun addCourseToCollection(collectionId: Long, courseId: Long) =
        CourseCollectionDataManagerAddCourseToCollection(this, collectionId, courseId).run()

    suspend fun removeCourseFromCollection(courseId: Long, collectionId: Long) {
        // This local removal runs on the caller's dispatcher; only the server call is moved to IO.
        collectionModel.removeCourse(courseId, collectionId)
        withContext(Dispatchers.IO) {
            client.removeCourseFromCollection(collectionId, courseId)
        }
    }
}
