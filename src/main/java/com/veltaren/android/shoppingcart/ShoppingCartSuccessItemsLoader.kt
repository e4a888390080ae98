/*
 * Turns one CartUnit of recommendations into a page of course carousels for a screen. It skips
 * "course_label" units and stores each carousel's metadata and courses synchronously. The
 * carousels are then returned with the unit's paging info.
 */
package com.veltaren.android.shoppingcart

import com.veltaren.android.commonui.core.model.IndexedPagedResult
import com.veltaren.android.data.model.CourseMetadata
import com.veltaren.android.data.model.DiscoveryCourses
import com.veltaren.android.data.model.DiscoveryCoursesViewType
import com.veltaren.android.shoppingcart.data.CartUnit

internal class ShoppingCartSuccessItemsLoader(
    private val manager: ShoppingCartSuccessDataManager,
    private val screenId: Long
) : (CartUnit) -> IndexedPagedResult<DiscoveryCourses> {

    override fun invoke(unit: CartUnit): IndexedPagedResult<DiscoveryCourses> {
        val lists = unit.recommendationUnit
            .filter { it.itemType != "course_label" }
            .map { carouselUnit ->
                val courseMetadata = carouselUnit.items
                    .map { CourseMetadata(screenId, it.id, it.trackingId, null, false) }

                // Metadata rows are tied to screenId and saved before their courses.
                manager.courseMetadataModel.saveSync(courseMetadata)

                val unirCourses = manager.courseModel.saveCoursesSync(carouselUnit.items)
                    .filter { it.numReviews >= 0 }
                DiscoveryCourses(title = carouselUnit.title, courses = unirCourses, viewType = DiscoveryCoursesViewType.CAROUSEL, url = carouselUnit.url)

            }
        // hasMore and lastIndex come straight from the unit, so the caller knows whether and where
        // to load the next unit.
        return IndexedPagedResult(results = lists, hasMore = unit.moreUnitsAvailable, lastIndex = unit.lastUnitIndex)
    }
}
