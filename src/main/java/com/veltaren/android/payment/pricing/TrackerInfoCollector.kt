/*
 * Handles each queued TrackerInfo by checking it against the stored course, the metadata for that
 * screen and course, and the user's stored currency. If the checks pass, it sends at most one
 * CoursePriceImpressionEvent and marks that metadata row recorded. A failed check logs an
 * exception through Timber and returns before marking, so the same pair is checked again on its
 * next impression. A row that is already recorded ends processing before any event is built.
 */
package com.veltaren.android.payment.pricing

import com.veltaren.android.core.extensions.nullIfBlank
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.payment.analytics.CoursePriceImpressionEvent
import com.veltaren.android.payment.pricing.PricingTrackerImpl.CurrencyMismatchException
import com.veltaren.android.payment.pricing.PricingTrackerImpl.InsufficientPricingDataException
import com.veltaren.android.payment.pricing.PricingTrackerImpl.TrackerInfo
import com.veltaren.eventtracking.EventTracker
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Records a price impression event for every [TrackerInfo] collected by [PricingTrackerImpl].
 */
internal class TrackerInfoCollector(
    private val tracker: PricingTrackerImpl,
) : FlowCollector<TrackerInfo> {

    override suspend fun emit(value: TrackerInfo) {
        recordImpression(value)
    }

    private suspend fun recordImpression(trackerInfo: TrackerInfo) {
        with(trackerInfo) {
            // Cross reference what we have from the local database to make sure we have all the
            // information needed for a valid tracking event
            val course = tracker.courseModel.loadById(courseId)
            // Metadata is keyed by both screen and course, so the same course can be recorded once
            // per screen.
            val courseMetadata = tracker.courseMetadataModel.dao.getMetadata(screenId, courseId)
            // caliper is the currency code of the displayed price and is what gets compared with
            // the stored currency.
            val caliper = priceInfo?.currencyCode
            // nullIfBlank makes a blank stored value count as no currency, which turns off the
            // mismatch check below.
            val currency = tracker.securePreferences.getString("UserCurrencyDataManager.currency")?.nullIfBlank()

            if (course == null) {
                Timber.e(InsufficientPricingDataException(trackerInfo), "Missing course")
                return
            }
            if (courseMetadata == null) {
                Timber.e(InsufficientPricingDataException(trackerInfo), "Missing pricing metadata")
                return
            }
            if (priceInfo == null || caliper == null) {
                Timber.e(InsufficientPricingDataException(trackerInfo), "Missing price")
                return
            }
            // The currency is compared only when a non-blank one is stored. With none stored, any
            // currency code passes.
            if (currency != null && caliper != currency) {
                Timber.e(CurrencyMismatchException(trackerInfo))
                return
            }
            // A missing tracking ID is logged but the event is still sent without one
            val validTrackingId = if (trackingId.isNullOrBlank()) {
                Timber.e(UnspecifiedException(), "Missing Tracking ID")
                null
            } else {
                trackingId
            }
            // This check comes after validation, so an impression that is already recorded and
            // also invalid still logs its error.
            if (courseMetadata.recorded) return

            // The required field depends on the experiment flag: with useWebCheckout on, a
            // positive localPriceAmountMicros is needed, and with it off, a non-null salePriceSku.
            val event = if ((Experiments.currentAndroidSet().useWebCheckout && course.localPriceAmountMicros <= 0) ||
                    (!Experiments.currentAndroidSet().useWebCheckout && course.salePriceSku == null)
            ) {
                Timber.e(UnspecifiedException(), "Tried to send a price impression event for course with no SKU/price!")
                null
            } else {
                val localPriceCurrencyCode = course.localPriceCurrencyCode
                // The float is widened to a double and then rounded to the currency's maximum
                // fraction digits, or 2 when the course has no currency code. With 2 digits,
                // 19.99f becomes 19.989999771118164 and then rounds to 19.99.
                val nonSalePrice = BigDecimal(priceInfo.listPriceAmount.toDouble())
                    .setScale(
                        localPriceCurrencyCode
                            ?.let { Utils.getCurrencyFormat(it).maximumFractionDigits }
                            ?: 2,
                        RoundingMode.HALF_EVEN
                    )

                // originalPriceSku is sent as purchasePriceSku, while salePriceSku is sent as
                // listPriceSku.
                val originalPriceSku = course.originalPriceSku ?: course.salePriceSku

                // When both SKUs are null, the purchase price falls back to the list price string.
                // Otherwise the purchase amount is rounded using the original currency code, then
                // the local one, then 2 digits.
                val salePrice = (originalPriceSku?.let {
                    BigDecimal(priceInfo.purchasePriceAmount.toDouble())
                        .setScale(
                            (course.originalLocalPriceCurrencyCode ?: localPriceCurrencyCode)
                                ?.let { code -> Utils.getCurrencyFormat(code).maximumFractionDigits }
                                ?: 2,
                            RoundingMode.HALF_EVEN
                        )
                } ?: nonSalePrice).toPlainString()

                // purchasePrice and displayedPrice share one string, and currency comes from the
                // price info rather than the course.
                CoursePriceImpressionEvent(
                    courseId = courseMetadata.courseId,
                    buyableTrackingId = validTrackingId,
                    priceServeTrackingId = courseMetadata.priceTrackingId,
                    listPrice = nonSalePrice.toPlainString(),
                    listPriceSku = course.salePriceSku,
                    purchasePrice = salePrice,
                    purchasePriceSku = originalPriceSku,
                    currency = priceInfo.currencyCode,
                    displayedPrice = salePrice
                )
            }

            // Dispatch and update local database
            event?.let { EventTracker.track(it) }
            // This runs even when event is null, so a course that lacks a SKU or price is marked
            // recorded and not retried for that screen.
            tracker.courseMetadataModel.dao.markRecorded(screenId, courseId)
        }
    }
}
