/*
 * Stores a shopping item built from an `ApiShoppingItem`, with its course fields copied at
 * construction. Two `updateNotNull` overloads merge newer data into it. The one taking
 * `ShoppingItemData` copies every price field outright. The one taking `ApiShoppingItem` keeps the
 * current values wherever the API item has nothing. `toCoursePricing` turns the stored values into
 * a `CoursePricing`.
 */
package com.veltaren.android.data.model.shopping

import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.core.HasStandardId
import com.veltaren.android.data.model.core.StandardEntity
import com.veltaren.android.data.model.course.CoursePricing
import com.veltaren.android.data.model.course.PriceDetail
import org.threeten.bp.Instant
import timber.log.Timber

class ShoppingItemData(
        override var id: Long,
        bucketType: ShoppingBucketType,
        sortOrder: Int,
        listPriceDetail: PriceDetail?,
        purchasePriceDetail: PriceDetail?,
        salePriceSku: String?,
        originalPriceSku: String?,
        discountEndDate: Instant?
): StandardEntity<ShoppingItemData, ApiShoppingItem>, HasStandardId {

    /**
     * Not set by either constructor, so it stays null until set internally or merged from another
     * `ShoppingItemData`.
     */
    var course: Course? = null
        internal set
    var sortOrder: Int = sortOrder
        internal set
    var bucketType: ShoppingBucketType = bucketType
        internal set
    var listPriceDetail: PriceDetail? = listPriceDetail
        internal set
    var purchasePriceDetail: PriceDetail? = purchasePriceDetail
        internal set
    var salePriceSku: String? = salePriceSku
        internal set
    var originalPriceSku: String? = originalPriceSku
        internal set
    var discountEndDate: Instant? = discountEndDate
        private set

    // Duplicated from Course.
    var isAvailableInApp: Boolean = false
    var eligibilityReason: String = ""
    var discountPrice: Int = 0
    var priceServeTrackingId: String? = null

    constructor(api: ApiShoppingItem) : this(api.id,
            api.bucketType ?: ShoppingBucketType.UNSUPPORTED,
            Math.max(0, api.sortOrder),
            api.listPriceDetail,
            api.purchasePriceDetail,
            api.salePriceSku,
            api.originalPriceSku,
            api.discountEndDate) {
        // These course-derived fields are set only here. Neither `updateNotNull` overload
        // refreshes them.
        isAvailableInApp = api.course?.isAvailableInApp ?: false
        eligibilityReason = api.course?.eligibilityReason ?: ""
        discountPrice = api.course?.discountPercent ?: 0
        priceServeTrackingId = api.course?.priceServeTrackingId
        // A paid course lacking either price detail is only logged, and the object is still built.
        if (api.course?.isPaid == true &&
                (listPriceDetail == null || purchasePriceDetail == null)) {
            Timber.e(UnspecifiedException(), "Invalid price detail!  ShoppingItem: " + this)
        }
    }

    /**
     * `discountPrice` carries the course's discount percent rather than an amount.
     */
    fun toCoursePricing(): CoursePricing = CoursePricing(
            isAvailableInApp, eligibilityReason, priceServeTrackingId, discountPrice,
            purchasePriceDetail, listPriceDetail, salePriceSku, originalPriceSku)

    override fun toString() = "ShoppingItemData(id=$id, courseId=${course?.id}, sortOrder=$sortOrder, bucketType=$bucketType, listPriceDetail=$listPriceDetail, purchasePriceDetail=$purchasePriceDetail, salePriceSku=$salePriceSku, originalPriceSku=$originalPriceSku, discountEndDate=$discountEndDate)"

    /**
     * Does not check ids. Every price field, including nulls, overwrites the current value, and
     * only `course` keeps its value when the other's is null.
     */
    override fun updateNotNull(other: ShoppingItemData) {
        other.course?.let { course = it }
        sortOrder = other.sortOrder
        bucketType = other.bucketType
        listPriceDetail = other.listPriceDetail
        purchasePriceDetail = other.purchasePriceDetail
        salePriceSku = other.salePriceSku
        originalPriceSku = other.originalPriceSku
        discountEndDate = other.discountEndDate
    }

    override fun updateNotNull(other: ApiShoppingItem) {
        // Items for a different course are ignored, and an API item without a course has id -1.
        if (id != other.id) return
        other.bucketType?.let { bucketType = it }
        // -1, the API default when no sort order was read, leaves the current order in place.
        if (other.sortOrder >= 0) {
            sortOrder = other.sortOrder
        }
        other.listPriceDetail?.let { listPriceDetail = it }
        other.purchasePriceDetail?.let { purchasePriceDetail = it }
        other.salePriceSku?.let { salePriceSku = it }
        other.originalPriceSku?.let { originalPriceSku = it }
        // Instant.EPOCH means current_discount was absent; a null here still clears the date.
        if (other.discountEndDate != Instant.EPOCH) {
            discountEndDate = other.discountEndDate
        }
    }
}
