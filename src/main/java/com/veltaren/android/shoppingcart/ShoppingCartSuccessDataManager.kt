package com.veltaren.android.shoppingcart

import com.veltaren.android.commonui.core.model.IndexedPagedResult
import com.veltaren.android.data.dao.CourseMetadataModel
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.model.DiscoveryCourses
import io.reactivex.Maybe
import javax.inject.Inject

/**
 * The recommendations shown after enrollment from the cart: the cart unit for the course just
 * enrolled in, stored with its courses' metadata for the screen that shows it.
 */
class ShoppingCartSuccessDataManager @Inject constructor(
    private val shoppingCartApiClient: ShoppingCartApiClient,
    val courseModel: CourseModel,
    val courseMetadataModel: CourseMetadataModel
) {

    /** Loads the carousels recommended for the course [courseId], for the screen [screenId]. */
    fun loadShoppingCartSuccessItems(screenId: Long, courseId: Long): Maybe<IndexedPagedResult<DiscoveryCourses>> =
        shoppingCartApiClient.fetchCartUnit(courseId)
            .map(ShoppingCartSuccessItemsLoader(this, screenId))
            .toMaybe()
}
