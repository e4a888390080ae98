/*
 * Wraps collection-data calls in Result values and logs any failure before returning it, so
 * callers handle errors without catching them. Creating a collection can also add a course to it
 * in the same call.
 */
package com.veltaren.android.collections

import androidx.databinding.ObservableBoolean
import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.data.model.CourseCollection
import timber.log.Timber
import javax.inject.Inject

class CourseCollectionCreationViewModel @Inject constructor(
    val courseId: Long, val dataManager: CourseCollectionDataManager
) : RxViewModel<Unit>() {

    val isSaving = ObservableBoolean(false)
    suspend fun createCourseCollection(name: String): Result<CourseCollection> {
        return kotlin.runCatching {
            val collection = dataManager.createCourseCollection(name)
            // -1 means there is no course to add to the new collection
            if (courseId != -1L) {
                // If this step throws, the collection already exists but the whole Result is a
                // failure, so the caller never receives it.
                dataManager.addCourseToCollection(collection.id, courseId)
            }
            collection
        }.onFailure {
            Timber.e(it)
        }
    }

    suspend fun editListName(
        id: Long, title: String
    ): Result<CollectionEditNameResponse> {
        // Any exception from the rename becomes a failed Result after being logged.
        return kotlin.runCatching {
            dataManager.editListName(id, title)
        }.onFailure {
            Timber.e(it)
        }
    }
}
