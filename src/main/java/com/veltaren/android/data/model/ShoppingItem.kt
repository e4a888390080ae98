package com.veltaren.android.data.model

import com.veltaren.android.data.model.shopping.ShoppingItemData
import org.threeten.bp.Instant

/**
 * A cart, saved-for-later or wishlist entry together with its course, as the cart screens show it.
 */
data class ShoppingItem(
    val shoppingItem: ShoppingItemData,
    val course: Course
) {
    val id: Long
        get() = shoppingItem.id

    val discountEndDate: Instant?
        get() = shoppingItem.discountEndDate
}
