/*
 * Holds one shopping item as read by Jackson from a server response. `toFullObject` turns it into
 * a `ShoppingItemData`. The item's id comes from the nested course. The `current_discount` key is
 * split by a private setter into an end date and a tracking id. `discountEndDate` starts as
 * `Instant.EPOCH` so that a later merge can tell whether the key was present.
 */
package com.veltaren.android.data.model.shopping

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.data.model.core.HasStandardId
import com.veltaren.android.data.model.core.PartialObject
import com.veltaren.android.data.model.course.ApiCourse
import com.veltaren.android.data.model.course.ApiDiscount
import com.veltaren.android.data.model.course.PriceDetail
import org.threeten.bp.Instant

@JsonAutoDetect
class ApiShoppingItem : PartialObject<ApiShoppingItem, ShoppingItemData>, HasStandardId {

    /**
     * Items without a `buyable` course report id -1.
     */
    override val id: Long
        get() = course?.id ?: -1

    @JsonProperty("buyable")
    var course: ApiCourse? = null
    var sortOrder: Int = -1
    var bucketType: ShoppingBucketType? = null
    var priceServeTrackingId: String? = null
        internal set

    @JsonProperty("mobile_price_detail")
    var listPriceDetail: PriceDetail? = null
    @JsonProperty("google_in_app_price_detail")
    var purchasePriceDetail: PriceDetail? = null
    @JsonProperty("google_in_app_product_id")
    var salePriceSku: String? = null
    @JsonProperty("google_list_price_in_app_product_id")
    var originalPriceSku: String? = null
    @JsonIgnore
    internal var discountEndDate: Instant? = Instant.EPOCH

    @JsonProperty("current_discount")
    private fun setDiscount(discount: ApiDiscount?) {
        // A null discount or campaign stores null here, which replaces the `EPOCH` marker and
        // clears the date on merge.
        discountEndDate = discount?.campaign?.endTime
        priceServeTrackingId = discount?.priceServeTrackingId
    }

    override fun updateNotNull(other: ApiShoppingItem) {
        // no op-- just required by interface
    }

    override fun toFullObject(): ShoppingItemData {
        return ShoppingItemData(this)
    }
}
