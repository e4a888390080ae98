/*
 * Binds course price data into a PriceTextView from data binding. bindPriceWithListener first
 * applies the enabled flag, then hands off to bindPriceInfo. bindPriceInfo stores the course,
 * source, price and listener on the view, fills in the current and original price text, and picks
 * one text appearance. It finishes by asking the view to refresh itself and its visibility state.
 */
package com.veltaren.android.payment.util

import android.util.TypedValue
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.core.data.model.isValidId
import com.veltaren.android.payment.pricing.CoursePriceInfo
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.ufg.R
import com.veltaren.android.view.PriceTextView
import timber.log.Timber

object PaymentDataBindingAdapters {

    @JvmStatic
    fun bindPriceWithListener(
        priceTextView: PriceTextView,
        courseId: Long,
        trackingSource: String?,
        priceInfo: CoursePriceInfo?,
        priceViewedListener: OnPriceViewedListener?,
        enabled: Boolean,
        ) {
        // The enabled flag goes to setGone before the early return, so the view gets it even when
        // nothing else is bound.
        priceTextView.setGone(enabled)
        if (!enabled) {
            return
        }

        // A missing listener is only logged here, not thrown. bindPriceInfo then returns at its
        // null check, so the view keeps whatever it had before.
        if (priceViewedListener == null) {
            val error = IllegalStateException("Listener must be provided if enabled!")
            Timber.e(error)
        }

        bindPriceInfo(priceTextView, courseId, trackingSource, priceInfo, priceViewedListener)
    }

    @JvmStatic
    fun bindPriceInfo(
        priceTextView: PriceTextView,
        courseId: Long?,
        trackingSource: String?,
        priceInfo: CoursePriceInfo?,
        priceViewedListener: OnPriceViewedListener?,
        ) {
        // Nothing on the view changes unless there is a non-null valid id, price info and
        // listener.
        if (courseId == null || !courseId.isValidId() || priceInfo == null || priceViewedListener == null) {
            return
        }

        // Cleared on each bind that gets past the guard, before the new course and listener are
        // stored.
        priceTextView.visibilityReported = false
        priceTextView.courseId = courseId
        priceTextView.trackingSource = trackingSource
        priceTextView.priceInfo = priceInfo
        priceTextView.priceViewedListener = priceViewedListener

        val context = priceTextView.context
        val priceText = priceInfo.getDisplayText(context)
        priceTextView.purchasePriceView.text = priceText
        val originalPriceText = priceInfo.originalPriceText
        priceTextView.originalPriceView.apply {
            text = originalPriceText
            contentDescription = context.getString(R.string.original_price_content_description, priceInfo.originalPriceText)
        }

        // The first match wins. A price that is both subscribable and enrolled gets
        // subscribableAppearance.
        val priceAppearance = when {
            priceInfo.isSubscribable -> priceTextView.subscribableAppearance
            priceInfo.isEnrolled -> priceTextView.enrolledAppearance
            else -> priceTextView.priceAppearance
        }

        priceTextView.purchasePriceView.apply {
            priceAppearance.let {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, it.textSize)
                setTextColor(it.textColor)
                isAllCaps = it.allCaps
                letterSpacing = it.letterSpacing
                typeface = it.typeface
                includeFontPadding = it.underline
                // Only the start drawable is set, using its intrinsic bounds. The other three
                // sides are cleared to null.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    priceAppearance.drawable,
                    null,
                    null,
                    null,
                )
            }
        }

        // Runs after all fields and styles are applied, so the view refreshes with the new data.
        priceTextView.updateViews()
        priceTextView.updateVisibilityParent()
    }
}
