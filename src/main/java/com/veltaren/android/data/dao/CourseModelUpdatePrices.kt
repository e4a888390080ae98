package com.veltaren.android.data.dao

import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.CourseMetadata
import com.veltaren.android.data.model.course.CoursePricing
import com.veltaren.android.data.model.course.PricingUpdate

import timber.log.Timber

/**
 * Updates pricing information for a batch of courses.
 *
 * @param screenId The screen id for the associated course metadata.
 * @param courses The list of [Course] objects to be updated.
 * @param pricingMap A map of course IDs to their [CoursePricing] information.
 */
suspend fun CourseModel.updatePrices(screenId: Long, courses: List<Course>, pricingMap: Map<Long, CoursePricing>) {
    // Update all the values based on our results
    courses.forEach { course ->
        pricingMap[course.id]?.let { coursePricing ->
            course.pricingType = coursePricing.pricingType
            // Courses absent from pricingMap are skipped. Amounts become micros via toLong, which
            // truncates toward zero; 12.5 becomes 12500000.
            coursePricing.purchasePrice?.let { purchasePrice ->
                val amountMicros = (purchasePrice.amount * 1_000_000).toLong()
                course.localPriceText = purchasePrice.priceString
                course.localPriceAmountMicros = amountMicros
                course.localPriceCurrencyCode = purchasePrice.currency

                // Initially set original price to purchase price if original price is unknown
                if (coursePricing.originalPrice == null) {
                    course.originalLocalPriceText = purchasePrice.priceString
                    course.originalLocalPriceAmountMicros = amountMicros
                    course.originalLocalPriceCurrencyCode = purchasePrice.currency
                }
            }
            // If both prices are absent, the original price fields keep their previous values.
            coursePricing.originalPrice?.let { originalPrice ->
                course.originalLocalPriceText = originalPrice.priceString
                course.originalLocalPriceAmountMicros = (originalPrice.amount * 1_000_000).toLong()
                course.originalLocalPriceCurrencyCode = originalPrice.currency
            }
            // Assigned even when null, which clears any earlier SKU.
            course.salePriceSku = coursePricing.purchasePriceSku
            course.originalPriceSku = coursePricing.originalPriceSku
            // Writes every pricing field from the course, so fields not set above are saved with
            // their existing in-memory values.
            courseDao.updateCoursePricing(
                PricingUpdate(
                    course.id,
                    course.pricingType,
                    course.salePriceSku,
                    course.originalPriceSku,
                    course.localPriceText,
                    course.localPriceAmountMicros,
                    course.localPriceCurrencyCode,
                    course.originalLocalPriceText,
                    course.originalLocalPriceAmountMicros,
                    course.originalLocalPriceCurrencyCode
                )
            )

            // Save the price serve tracking id to the course metadata table, inserting a row
            // if no existing metadata was updated
            val metadataUpdateCount = metadataDao.updateCourseMetadataField(
                screenId,
                course.id,
                coursePricing.priceServeTrackingId!!
            )
            // Zero means no metadata row matched this screen and course.
            if (metadataUpdateCount == 0) {
                Timber.i("Existing course metadata not found, inserting price data without course tracking ID")
                metadataDao.upsertCourseMetadata(
                    CourseMetadata(screenId, course.id, null, coursePricing.priceServeTrackingId, false)

                )
            }
        }
    }

    // Receives every course, including those without a pricing entry.
    priceProcessor.processPrices(courses)
}
