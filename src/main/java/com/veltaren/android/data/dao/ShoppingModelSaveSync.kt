/*
 * Replaces the stored shopping session with one received from the API. Each item is first tagged
 * with its bucket and a sort order. Then, in one transaction, every stored item is deleted, each
 * bucket is saved, and the courses and per-screen course metadata are written. The rebuilt session
 * is returned.
 */
package com.veltaren.android.data.dao

import android.os.Looper
import com.veltaren.android.data.extensions.MainThreadDBException
import com.veltaren.android.data.model.CourseMetadata
import com.veltaren.android.data.model.ShoppingSession
import com.veltaren.android.data.model.shopping.ApiShoppingItem
import com.veltaren.android.data.model.shopping.ApiShoppingSession
import com.veltaren.android.data.model.shopping.ShoppingBucketType
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

suspend fun CoroutineScope.saveSyncBlock(
    model: ShoppingModel,
    screenId: Long,
    session: ApiShoppingSession
): Any? {
    // This is only logged; the save still goes ahead on the main thread.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        Timber.e(MainThreadDBException())
    }
    // Each bucket gets its own sort order range.
    var sort = 10_000
    session.cart.forEach {
        it.bucketType = ShoppingBucketType.CART
        it.sortOrder = sort++
    }
    sort = 20_000
    session.saved.forEach {
        it.bucketType = ShoppingBucketType.SAVED
        it.sortOrder = sort++
    }
    sort = 30_000
    session.wishlist.forEach {
        it.bucketType = ShoppingBucketType.WISHLIST
        it.sortOrder = sort++
    }
    return model.inTransaction {
        // Because the delete runs inside the transaction, an exception in any later step rolls it
        // back along with the saves.
        deleteAll()
        val cart = saveItems(screenId, session.cart)
        val saved = saveItems(screenId, session.saved)
        // Free wishlist courses are still stored as rows but are left out of the returned session,
        // matching loadSession.
        val wishlist = saveItems(screenId, session.wishlist).filter {
            it.course.isFree().not()
        }
        ShoppingSession(cart, saved, wishlist, session.discountAttempts).apply {
            model.courseModel.saveCourses((cart + saved + wishlist).map { it.course }, true, null)
            // Built from the API items, so an item without a course adds no metadata; the item's
            // priceServeTrackingId goes with each course.
            fun ApiShoppingItem.mapToMetadata() =
                course?.let { CourseMetadata(screenId, it.id, it.trackingId, priceServeTrackingId, false) }

            // Metadata comes from the unfiltered API lists, so free wishlist courses get metadata
            // too.
            model.courseMetadataModel.saveAll(
                mutableListOf<CourseMetadata>().apply {
                    session.cart.mapNotNull { it.mapToMetadata() }.forEach { add(it) }
                    session.saved.mapNotNull { it.mapToMetadata() }.forEach { add(it) }
                    session.wishlist.mapNotNull { it.mapToMetadata() }.forEach { add(it) }
                }
            )
        }
    }
}
