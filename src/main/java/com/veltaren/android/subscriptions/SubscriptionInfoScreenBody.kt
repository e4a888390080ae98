/*
 * Holds the subscription info screen's state, data and callbacks. When it is invoked with padding,
 * it draws a padded Surface that passes each value unchanged to SubscriptionInfoContent.
 */
package com.veltaren.android.subscriptions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.veltaren.android.analytics.eventtracking.events.UiRegion
import com.veltaren.android.graphql.CompanyLogos
import com.veltaren.android.graphql.SubscriptionFaq
import com.veltaren.android.payment.SubscriptionOffer

/**
 * subscriptionOffer, companyLogos and subscriptionFaq are non-null here although
 * SubscriptionInfoState holds them as nullable, so callers must have resolved them before building
 * the body.
 */
class SubscriptionInfoScreenBody(
    private val modifier: Modifier,
    private val onCoursesSeen: (List<SubsCourseIdHolder>) -> Unit,
    private val state: SubscriptionInfoState,
    private val subsUpsellShowing: (UiRegion) -> Unit,
    private val subscriptionOffer: SubscriptionOffer,
    private val courseUnits: List<SubscriptionInfoCourseUnit>,
    private val onStartSubscriptionClick: (SubscriptionOffer, UiRegion) -> Unit,
    private val onCourseClick: (Long) -> Unit,
    private val companyLogos: CompanyLogos,
    private val subscriptionFaq: SubscriptionFaq,
) {
    /**
     * The incoming padding is added to the caller's modifier rather than replacing it, so any
     * modifiers already set stay in effect around the padded Surface.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Data and callbacks are only forwarded, so clicks, seen courses and upsell impressions
        // are handled by whoever built this body.
        Surface(
            modifier = modifier.padding(padding),
            content = {
                SubscriptionInfoContent(
                    onCoursesSeen = onCoursesSeen,
                    state = state,
                    subsUpsellShowing = subsUpsellShowing,
                    subscriptionOffer = subscriptionOffer,
                    courseUnits = courseUnits,
                    onStartSubscriptionClick = onStartSubscriptionClick,
                    onCourseClick = onCourseClick,
                    companyLogos = companyLogos,
                    subscriptionFaq = subscriptionFaq,
                )
            },
        )
    }
}
