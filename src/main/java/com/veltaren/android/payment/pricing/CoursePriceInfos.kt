/*
 * Picks a CoursePriceInfo for a course in priority order: Enrolled, Subscribable, Free, and
 * otherwise a Purchasable built from micro-unit local prices. Disabled enrollment, an unpaid
 * course, a negative price, a null currency or null price text all give Unenrollable. JvmName
 * exposes it to Java as CoursePriceInfos.
 */
@file:JvmName("CoursePriceInfos")

package com.veltaren.android.payment.pricing

import com.veltaren.android.core.util.Percentage
import com.veltaren.android.data.model.Course
import timber.log.Timber

fun Course.resolvePriceInfo(): CoursePriceInfo =
    when {
        isUserSubscribed -> Enrolled
        // Subscribable wins over Free when both hold, since when takes the first match.
        isEnrollmentEnabled() && isSubscribable() -> Subscribable
        isEnrollmentEnabled() && isFree() -> Free
        else -> {
            val paid = isPaid()
            if (!isEnrollmentEnabled() || !paid || localPriceAmountMicros < 0) {
                Unenrollable
            } else {
                // Micros to units: 19990000 becomes 19.99.
                val salePriceAmount = localPriceAmountMicros / 1.0e6
                val listPriceAmount = originalLocalPriceAmountMicros / 1.0e6
                val currency = localPriceCurrencyCode
                var discountPercent: Percentage? = null
                val purchasable =
                    currency?.let {
                        // A formatting failure is logged and the server's localPriceText is used
                        // instead; if that is null too, the result is Unenrollable.
                        val salePriceText = try {
                            it.formatCurrency(salePriceAmount)
                        } catch (e: Throwable) {
                            Timber.e(e, "Failed to format currency [value: $salePriceAmount, currency: $it]")
                            localPriceText
                        }
                        // The fraction given to Percentage is (list - sale) / list: list 50000000
                        // and sale 40000000 give 0.2.
                        salePriceText?.let { _ ->
                            val localDiscountPercent = Percentage(
                                (originalLocalPriceAmountMicros.toFloat() - localPriceAmountMicros) /
                                        originalLocalPriceAmountMicros.toFloat()
                            )
                            // Only a value strictly between 0.1 and 0.99 is kept. Anything else
                            // leaves discountPercent null, so the discount is 0 and the original
                            // price text is blanked.
                            if (localDiscountPercent.percent.toDouble() > 0.1 &&
                                localDiscountPercent.percent.toDouble() < 0.99
                            ) {
                                discountPercent = localDiscountPercent
                            }
                            val discountPercentFloat = discountPercent?.percent ?: 0f
                            val originalPriceText =
                                if (discountPercentFloat == 0.0f) "" else originalLocalPriceText
                            // The discount becomes a whole number through (percent * 100).toInt(),
                            // which truncates.
                            Purchasable(
                                salePriceText,
                                originalPriceText,
                                salePriceAmount.toFloat(),
                                listPriceAmount.toFloat(),
                                localPriceCurrencyCode,
                                salePriceSku,
                                (discountPercentFloat * 100).toInt()
                            )
                        }
                    }
                purchasable ?: Unenrollable
            }
        }
    }
