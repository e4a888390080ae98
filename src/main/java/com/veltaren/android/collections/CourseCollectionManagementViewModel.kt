/*
 * Loads the user's collections and marks each one selected if it already contains the course
 * `courseId`. It stores them in collectionsList for display. fetchPage ignores the requested page
 * and loads without refresh. processResult then merges the results into the list or replaces it.
 */
package com.veltaren.android.collections

import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import kotlinx.coroutines.rx2.rxMaybe
import javax.inject.Inject

class CourseCollectionManagementViewModel @Inject constructor(
        val courseId: Long,
        val dataManager: CourseCollectionDataManager
) : RvViewModel<PagedResult<CourseCollectionModel>>() {

    val collectionsList = ObservableRvList<CourseCollectionModel>()

    /**
     * Once any item is loaded, this returns true.
     */
    override fun isLastPage() = !collectionsList.isEmpty()

    override fun hasMoreResults(result: PagedResult<CourseCollectionModel>) = result.hasMore

    override fun fetchPage(page: Page) = rxMaybe {
        dataManager.loadCourseCollections(refresh = false)
                .map {
                    // Example: if courseId is 42, a collection whose courses include id 42 becomes
                    // selected = true, and all others become false.
                    val courseCollectionModel = it.courses.any { course -> course.id == courseId }
                    CourseCollectionModel(it.id, it.title, courseCollectionModel)
                }
    }

    override suspend fun processResult(result: PagedResult<CourseCollectionModel>, clearExisting: Boolean) {
        val items = result.results
        collectionsList.updateItems(items, clearExisting)
    }

    /**
     * Because of `apply`, this returns courseId itself and not the data manager's result.
     */
    suspend fun addCourseToCollection(collectionId: Long) = courseId.apply {
        dataManager.addCourseToCollection(collectionId, this@apply)
    }

    suspend fun removeCourseFromCollection(collectionId: Long) = courseId.apply {
        dataManager.removeCourseFromCollection(this@apply, collectionId)
    }
}
