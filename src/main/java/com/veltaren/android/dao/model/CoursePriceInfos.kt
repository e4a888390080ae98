/*
 * Decides a course's price info by ordered checks, and builds a `Purchasable` from the course's
 * local price in micros. The price text comes from currency formatting, falling back to the
 * course's own price text. A discount is kept only between 10% and 99%.
 */
@file:JvmName("CoursePriceInfos")

package com.veltaren.android.dao.model

import com.veltaren.android.core.util.ProgressMath
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.util.Price
import com.veltaren.android.util.Utils
import timber.log.Timber

fun Course.calcPriceInfo(): CoursePriceInfo {
    // Order matters: a subscribed user is always `Enrolled`, and subscribable wins over free.
    return when {
        isUserSubscribed() -> Enrolled
        isEnrollmentEnabled() && isSubscribable() -> Subscribable
        isEnrollmentEnabled() && isFree() -> Free
        // If no price text can be made, the course falls back to `Unenrollable`.
        isEnrollmentEnabled() && isPriceable(this) -> createPurchasable(this) ?: Unenrollable
        else -> Unenrollable
    }
}

private fun createPurchasable(course: Course): Purchasable? {
    // Micros to units, e.g. 12990000 / 1000000 = 12.99.
    val priceValue = course.localPriceAmountMicros.toDouble() / PRICE_MICRO_MULTIPLIER
    val originalPriceValue = course.originalLocalPriceAmountMicros.toDouble() / PRICE_MICRO_MULTIPLIER
    val currencyCode = course.localPriceCurrencyCode

    // A null currency code, or a null fallback text, makes the whole result null.
    val priceText = currencyCode?.let { priceText(course, priceValue, it) } ?: return null
    val discountRatio = discountPercentage(course)
    // No strike-through text is shown unless there is a discount.
    val discountText = if (discountRatio == ProgressMath.ZERO) "" else course.originalLocalPriceText

    return Purchasable(
        priceText = priceText,
        strikeThroughPriceText = discountText,
        priceValue = Price(priceValue.toFloat()),
        originalValue = Price(originalPriceValue.toFloat()),
        currencyCode = course.localPriceCurrencyCode,
        sku = course.salePriceSku,
        discountRatio = discountRatio.toPercent().toInt()
    )
}

/**
 * Doesn't consider coupons.
 */
private fun discountPercentage(course: Course): ProgressMath {
    val price = course.localPriceAmountMicros
    val originalPrice = course.originalLocalPriceAmountMicros.toFloat()
    // Example: original 20000000 and price 15000000 give (20000000 - 15000000) / 20000000 = 0.25.
    // An original of zero gives NaN or infinity, which fails the range check.
    val discountRatio = (originalPrice - price) / originalPrice
    val ratio = discountRatio.toDouble()
    val discountPercentage = when {
        // Both bounds are strict, so exactly 0.1 or 0.99 counts as no discount.
        ratio > MIN_DISCOUNT && ratio < MAX_DISCOUNT -> ProgressMath(discountRatio)
        else -> null
    }
    return discountPercentage ?: ProgressMath.ZERO
}

/**
 * Is the course "paid" and well-priced.
 */
private fun isPriceable(course: Course) = course.isPaid() && course.localPriceAmountMicros >= 0

private fun priceText(course: Course, value: Double, currency: String): String? {
    return try {
        // On any formatting error, the course's preformatted `localPriceText` is used instead.
        Utils.formatCurrency(value, currency)
    } catch (e: Throwable) {
        Timber.d(e, "Failed to format currency [value: $value, currency: $currency]")
        course.localPriceText
    }
}

/**
 * Public so that other code can convert micros in the same way.
 */
const val PRICE_MICRO_MULTIPLIER = 1000000

private const val MAX_DISCOUNT = 0.99

private const val MIN_DISCOUNT = 0.1
