package com.veltaren.android.data.model.course

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect
data class CoursePricing(
  @JsonProperty("is_available_on_google_app") private val isAvailableInApp: Boolean,
  @JsonProperty("google_mobile_eligibility") val eligibilityReason: String,
  /** Tracking id for course prices */
  val priceServeTrackingId: String? = null,
  private val discountPercent: Int,
  /** Current price the user will pay for the course */
  @JsonProperty("price") val purchasePrice: PriceDetail? = null,
  /** Course list price */
  @JsonProperty("list_price") val originalPrice: PriceDetail? = null,
  /** Android In App Product ID for purchasing */
  @JsonProperty("google_in_app_product_id") val purchasePriceSku: String? = null,
  /** Android In App Product ID for the list price */
  @JsonProperty("google_list_price_in_app_product_id") val originalPriceSku: String? = null,
) {

  /**
   * Order matters: a course not available in the app is WEB_EXCLUSIVE even with a 100 percent
   * discount. The value is computed once, at construction.
   */
  val pricingType = when {
    !isAvailableInApp -> PricingType.WEB_EXCLUSIVE
    discountPercent == FREE_DISCOUNT -> PricingType.FREE
    else -> PricingType.PAID
  }

  companion object {
    /**
     * Only a discount of exactly 100 makes the course FREE; 99 stays PAID.
     */
    const val FREE_DISCOUNT = 100
  }
}
