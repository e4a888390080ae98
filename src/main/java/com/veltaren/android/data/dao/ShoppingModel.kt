/*
 * Persists shopping items fetched from the API and rebuilds a shopping session from the stored
 * rows. Saving goes through saveAllEntities with an association processor that stores each item's
 * course with the item's price SKUs and pricing type, updates its prices for a screen, and
 * attaches the course back to the item. Loading reads every item row, fetches their courses in one
 * batch, and sorts the items into cart, saved and wishlist lists. inTransaction lets callers group
 * deleteAll and several saves into one database transaction.
 */
package com.veltaren.android.data.dao

import androidx.room.withTransaction
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.ShoppingItem
import com.veltaren.android.data.model.ShoppingSession
import com.veltaren.android.data.model.core.PartialObject
import com.veltaren.android.data.model.course.ApiCourse
import com.veltaren.android.data.model.shopping.ApiShoppingItem
import com.veltaren.android.data.model.shopping.ShoppingBucketType
import com.veltaren.android.data.model.shopping.ShoppingItemData
import timber.log.Timber

class ShoppingModel(
    val db: StudentDatabase,
    override val dao: ShoppingItemDao,
    val courseModel: CourseModel,
    val courseMetadataModel: CourseMetadataModel,
) : AbstractModel<ShoppingItemData, ApiShoppingItem>() {

    override val database: StudentDatabase
        get() = db

    /** Runs [block] on this model in one database transaction. */
    suspend fun <R> inTransaction(block: suspend ShoppingModel.() -> R): R = db.withTransaction { block() }

    /**
     * Clears both the table and the model's cache so later lookups can't return deleted items.
     */
    suspend fun deleteAll() {
        dao.deleteAll()
        cache.clear()
    }

    suspend fun loadSession(): ShoppingSession {
        val shoppingItemDatas = dao.findAll()
        val shoppingItemMap = mutableMapOf<Long, Course>()
        // Item ids are used as course ids, so the map below is keyed by course id and looked up by
        // item id; an item whose course isn't returned is skipped.
        val loadedItems = courseModel.loadById(*shoppingItemDatas.map { it.id }.toLongArray())
        loadedItems.forEach { shoppingItemMap[it.id] = it }
        val cart = mutableListOf<ShoppingItem>()
        val saved = mutableListOf<ShoppingItem>()
        val wishlist = mutableListOf<ShoppingItem>()
        // Each list keeps the order in which findAll returns the rows.
        dao.findAll().forEach {
            val id = it.id
            shoppingItemMap[id]?.apply {
                val shoppingItem = ShoppingItem(shoppingItem = it, course = this)
                when (it.bucketType) {
                    ShoppingBucketType.CART -> cart.add(shoppingItem)
                    ShoppingBucketType.SAVED -> saved.add(shoppingItem)
                    // Free courses are dropped from the wishlist, the same filter saveSyncBlock
                    // applies on save.
                    ShoppingBucketType.WISHLIST -> if (shoppingItem.course.isFree().not()) wishlist.add(
                        shoppingItem
                    )

                    // Items with this bucket are logged and left out of every list.
                    ShoppingBucketType.UNSUPPORTED -> Timber.w(
                        UnspecifiedException(),
                        "Unsupported bucket type!"
                    )
                }
            }
        }
        // The fourth field is always empty when loading; saveSyncBlock fills it from the API
        // session instead.
        return ShoppingSession(cart, saved, wishlist, emptyList())
    }

    // Saves one bucket of items with their courses; items without a course are left out.
    suspend fun saveItems(screenId: Long, apiItems: List<ApiShoppingItem>) =
        saveAllEntities(
            apiItems,
            listOf(CourseAssociationProcessor(screenId))
        ).mapNotNull { it.course?.run { ShoppingItem(it, this) } }

    companion object

    /**
     * Inner so it can reach courseModel; screenId is passed on to updatePrices for every course it
     * saves.
     */
    private inner class CourseAssociationProcessor(val screenId: Long) :
        AssociationProcessor<ShoppingItemData, ApiShoppingItem, ApiCourse, Course>() {

        /**
         * Only a full ApiShoppingItem carries a course; any other partial object yields null, so
         * no course is saved for it.
         */
        override fun extract(api: PartialObject<ApiShoppingItem, ShoppingItemData>) =
            when (api) {
                is ApiShoppingItem -> api.course
                else -> null
            }

        override suspend fun saveAssociation(saved: ShoppingItemData, api: ApiCourse): Course {
            // The SKUs are copied onto the API course before saving, so the stored course carries
            // this item's prices.
            api.salePriceSku = saved.salePriceSku
            api.originalPriceSku = saved.originalPriceSku
            return (courseModel.save(api, true) {
                it.pricingType = saved.toCoursePricing().pricingType
            }
                .apply {
                    // Prices are keyed by the saved course's id and taken from the item's own
                    // pricing.
                    courseModel.updatePrices(screenId, listOf(this), linkedMapOf(Pair(id, saved.toCoursePricing())))
                })
        }

        override fun attach(saved: ShoppingItemData, association: Course) {
            // This is what saveItems later reads through it.course; if it is never set, the item
            // is dropped there.
            saved.course = association
        }
    }

}
