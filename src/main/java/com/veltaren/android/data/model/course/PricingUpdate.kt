package com.veltaren.android.data.model.course

/**
 * The pricing columns of one stored course, written together without touching its other columns.
 */
data class PricingUpdate(
    val id: Long,
    val pricingType: PricingType?,
    val salePriceSku: String?,
    val originalPriceSku: String?,
    val localPriceText: String?,
    val localPriceAmountMicros: Long?,
    val localPriceCurrencyCode: String?,
    val originalLocalPriceText: String?,
    val originalLocalPriceAmountMicros: Long?,
    val originalLocalPriceCurrencyCode: String?
)
