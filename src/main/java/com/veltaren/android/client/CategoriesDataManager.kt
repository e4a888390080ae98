/*
 * Loads course categories through NonEmptyCategoriesCallable and, when that yields nothing, falls
 * back to the remote discovery configuration, storing the remote result in the local category
 * model.
 */
package com.veltaren.android.client

import com.veltaren.android.data.dao.CourseCategoryModel
import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.interfaces.DiscoveryConfiguration
import io.reactivex.Maybe
import javax.inject.Inject

class CategoriesDataManager @Inject constructor(
    internal val courseCategoryModel: CourseCategoryModel,
    val discoveryConfiguration: DiscoveryConfiguration
) {
    fun loadCategories(): Maybe<List<CourseCategory>> {
        // Maybe.fromCallable completes empty when the callable returns null, and only then is the
        // remote source subscribed; saveSync runs inside map, so storage finishes before the list
        // is emitted.
        return Maybe.fromCallable<List<CourseCategory>>(NonEmptyCategoriesCallable(this))
                // If no categories load from the API
                .switchIfEmpty(discoveryConfiguration.loadCategoriesRemote().map {
                    // Save categories to the model
                    courseCategoryModel.saveSync(it)
                    return@map it
                }.toMaybe())
    }
}
